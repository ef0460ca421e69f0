package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import com.naver.gfpsdk.NonLinearAdInfo
import com.naver.gfpsdk.model.type.VastApiFrameworkType
import com.naver.gfpsdk.neonplayer.videoadvertise.AdInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.AdSettings

import java.io.IOException

class VastAdInfo : AdInfo() {
    var adPods: List<VastAdModel>? = null
        private set

    /**
     * Builds a VastAdInfo from the first inline ad after sorting by sequence; an IOException from
     * reading an extension value propagates to the caller.
     */
    object Mapper {
        @Throws(IOException::class)
        fun from(vastModel: VastModel, adSettings: AdSettings): VastAdInfo {
            val vastAdInfo = VastAdInfo()

            // Ads are ordered by sequence before picking index 0, so the ad chosen does not depend
            // on document order unless sequences tie.
            vastAdInfo.adPods = vastModel.adPods?.sortedBy { it.sequence }
            val inlineAdModel = VastUtils.getInlineAd(vastAdInfo.adPods, 0)

            if (inlineAdModel != null) {
                vastAdInfo.impressionList = inlineAdModel.impressions
                    ?.map { impression -> impression.impressionUrl } ?: emptyList()

                // Only the first creative is read; with no creatives, extensions, linear and
                // non-linear data all stay unset.
                inlineAdModel.creatives?.creativeList?.firstOrNull()?.let { creative ->
                    vastAdInfo.creativeExtensionList = VastUtils.getCreativeExtension(inlineAdModel)
                    vastAdInfo.creativeExtensionList
                        .forEach foreach@{ (key, value) ->
                            when (key) {
                                "NDA.nonlinear.ext" -> {
                                    // Each extension value is parsed as JSON, and the result is
                                    // keyed by targetId, so a later extension with the same
                                    // targetId replaces an earlier one.
                                    val extension = VastUtils.getObjectMapper()
                                        .readValue(value, VideoNonLinearExtension::class.java)
                                    vastAdInfo.nonLinearExtensionList.put(extension.targetId, extension)
                                    vastAdInfo.nonLinearExtensionList.size
                                }
                                "NDA.loudnessNormalization" -> {
                                    vastAdInfo.loudnessNormalization = value
                                }
                                else -> return@foreach
                            }
                        }

                    creative.linear?.let { linear ->
                        vastAdInfo.isLinear = true
                        vastAdInfo.skipOffsetMs = linear.skipoffset
                        vastAdInfo.videoClickThrough = linear.videoClicks?.clickThrough
                        vastAdInfo.videoClickTracking = linear.videoClicks?.clickTracking
                        vastAdInfo.durationTime = linear.duration
                        vastAdInfo.iconDisplayList = VastUtils.getIconDisplayInfo(linear)
                        // Unless VAST skipping is allowed, the configured skip options replace the VAST skip offset
                        adSettings.videoSkipOptions?.let { skipOptions ->
                            if (!skipOptions.vastSkippable) {
                                // A minimum of 0 or less, or one longer than the ad, makes the ad
                                // unskippable (-1); e.g. min 5000 with a 15000 ms ad gives skip at
                                // videoSkipAfterMs.
                                if (skipOptions.videoSkipMinMs > 0 && skipOptions.videoSkipMinMs <= vastAdInfo.durationTime) {
                                    vastAdInfo.skipOffsetMs = skipOptions.videoSkipAfterMs
                                } else {
                                    vastAdInfo.skipOffsetMs = -1
                                }
                            }
                        }
                    }

                    // Every non-linear ad overwrites nonLinearAdInfo, so only the last one
                    // remains.
                    creative.nonLinearAds?.nonLinearAdList?.forEach { nonLinear ->

                        val creativeViewUrl =
                            creative.nonLinearAds
                                ?.trackingEvents
                                ?.trackings
                                ?.firstOrNull { tracking ->
                                    tracking.event == "creativeView"
                                }
                                ?.trackingUrl
                                ?: ""

                        vastAdInfo.nonLinearAdInfo = NonLinearAdInfo().apply {
                            this.id = nonLinear.id
                            // A blank size becomes 0; any other non-numeric text throws
                            // NumberFormatException.
                            this.width = if (nonLinear.width.isBlank()) 0 else nonLinear.width.toInt()
                            this.height = if (nonLinear.height.isBlank()) 0 else nonLinear.height.toInt()
                            apiFrameworkType = VastApiFrameworkType.valueOfDesc(nonLinear.apiFramework)
                            data = nonLinear.staticResource?.extraInfo
                            this.creativeViewUrl = creativeViewUrl
                            clickThrough = nonLinear.nonLinearClickThrough
                            clickTracking = nonLinear.nonLinearClickTracking
                        }

                        // Offset and duration come from the extension whose targetId matches this
                        // non-linear ad's id.
                        vastAdInfo.nonLinearExtensionList.forEach { element ->
                            if (element.key == nonLinear.id) {
                                val extension = element.value ?: return@forEach
                                vastAdInfo.nonLinearAdInfo?.let {
                                    it.offset = extension.offset
                                    it.duration = extension.duration
                                }
                            }
                        }
                    }
                }
                // The linearAdType setting overrides the default only when it is set.
                adSettings.linearAdType?.let {
                    vastAdInfo.linearAdType = it
                }

                VastUtils.getAdMediaFile(inlineAdModel, adSettings, 0)?.let {
                    vastAdInfo.adContentUri = it.mediaFileUrl
                    vastAdInfo.adContentType = it.type
                    vastAdInfo.vastMediaFile = it
                }

                val trackingInfoPair = VastUtils.getTrackingInfoPair(inlineAdModel, 0)

                vastAdInfo.timeTrackingList = trackingInfoPair?.first?.toMutableList() ?: mutableListOf()
                vastAdInfo.eventTrackingList = trackingInfoPair?.second?.toMutableMap() ?: mutableMapOf()
            }

            return vastAdInfo
        }
    }
}
