package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import android.net.Uri
import android.text.TextUtils
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.naver.gfpsdk.model.type.ContentType
import com.naver.gfpsdk.model.type.VastApiFrameworkType
import com.naver.gfpsdk.neonplayer.videoadvertise.AdSettings
import com.naver.gfpsdk.neonplayer.videoadvertise.TrackingInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.TrackingType
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class VastUtils {
    companion object {
        fun getInlineAd(
            adPods: List<VastAdModel>?,
            currentIndex: Int
        ): VastInlineModel? {
            adPods?.let { vastAdPods ->
                if (vastAdPods.isEmpty() || currentIndex >= vastAdPods.size) {
                    return null
                }

                val currentPod = vastAdPods[currentIndex]
                return if (currentPod.inline != null) {
                    // A wrapper ad resolves to null, so callers only ever receive inline ads.
                    currentPod.inline
                } else {
                    // Only inline ads are returned
                    currentPod.wrapper
                    null
                }
            }
            return null
        }

        fun validateVastModel(vastModel: VastModel): Boolean {
            // An ad-pod list that is present but empty is invalid, while a missing list still
            // passes validation.
            vastModel.adPods?.let { adPods ->
                return adPods.isNotEmpty()
            }
            return true
        }

        fun getInlineErrorUri(vastModel: VastModel): Uri? {
            vastModel.adPods?.let { adPods ->
                if (adPods.isEmpty()) return null
                // Only the first ad pod's inline error URI is used; a wrapper in the first pod
                // yields null.
                adPods.firstOrNull()?.let { firstAdPod ->
                    firstAdPod.inline?.let {  inline ->
                        inline.error?.let {  error ->
                            return Uri.parse(error)
                        } ?: return null
                    } ?: return null
                } ?: return null
            } ?: return null
        }

        fun getAdMediaFile(vastInlineModel: VastInlineModel, adSettings: AdSettings, creativeIndex: Int): VastMediaFile? {
            vastInlineModel.creatives?.creativeList?.let { creatives->
                if (creatives.isEmpty()) return null
                // The creative index is not range-checked; an index outside the creative list
                // throws.
                val mp4Types = creatives[creativeIndex].linear?.mediafiles?.mediaFileList?.filter { mediafile ->
                    mediafile.type == "video/mp4"
                }
                val m3u8Types = creatives[creativeIndex].linear?.mediafiles?.mediaFileList?.filter { mediafile ->
                    mediafile.type == "application/x-mpegURL" || mediafile.type == "application/vnd.apple.mpegurl"
                }
                val bitrate = adSettings.bitrate

                val mediaFileTypes = adSettings.mimeTypes

                val selectedMedia = if (mediaFileTypes?.contains("application/x-mpegURL") == true || mediaFileTypes?.contains("application/vnd.apple.mpegurl") == true) {
                    // HLS renditions are preferred only when the settings allow an HLS mime type.
                    // If none are found, or none are allowed, the closest MP4 is used instead.
                    m3u8Types?.minByOrNull { vastMediaFile ->
                        selectMediaFile(vastMediaFile, bitrate)
                    }
                } else {
                    null
                } ?: mp4Types?.minByOrNull {
                    selectMediaFile(it, bitrate)
                }

                return selectedMedia
            } ?: return null
        }

        // Files above the content bitrate get a large penalty
        fun selectMediaFile(it: VastMediaFile, contentsBitrate: Int): Int {
            return if(it.bitrate > contentsBitrate)
                it.bitrate - contentsBitrate  + 1000000
            else
                contentsBitrate - it.bitrate
        }

        fun getAmsPlayerSettings(vastInlineModel: VastInlineModel, creativeIndex: Int): String? {
            val extensions =
                vastInlineModel.creatives?.creativeList?.get(creativeIndex)?.creativeExtensions?.extensions
            // The first extension with this name wins. Blank data is reported as null.
            val amsSettingExtension = extensions?.firstOrNull {
                it.name == "NDA.loudnessNormalization"
            }
            val contentInJson = amsSettingExtension?.data
            return if (contentInJson.isNullOrBlank()) {
                null
            } else {
                return contentInJson
            }
        }

        fun getCreativeExtension(vastInlineModel: VastInlineModel):List<Pair<String, String>> {
            val list = mutableListOf<Pair<String, String>>()
            // Only the first creative's extensions are read, and only JSON-typed ones with
            // non-blank data are kept.
            val extensions =  vastInlineModel.creatives?.creativeList?.firstOrNull()?.creativeExtensions?.extensions
            extensions?.let{
                for(element in it) {
                    val dataType = ContentType.valueOfDesc(element.type)
                    if(dataType == ContentType.JSON) {
                        if(element.data.isNotBlank()) {
                            list.add(Pair(element.name, element.data))
                        }
                    }
                }
            }
            return list
        }

        fun getTrackingInfoPair(
            vastInlineModel: VastInlineModel,
            creativeIndex: Int
        ): Pair<List<TrackingInfo>, Map<String, List<TrackingInfo>>>? {

            vastInlineModel.creatives?.creativeList?.let { creativeList ->
                creativeList[creativeIndex]?.let { creative ->

                    val timeTrackingList: MutableList<TrackingInfo> =
                        CopyOnWriteArrayList()

                    if (creative.linear != null) {
                        val duration: Long = creative.linear?.duration ?: -1L
                        // Time-based trackings need a positive duration. Without a linear part or
                        // a duration the result is null.
                        if (duration > 0L) {
                            if (creative.linear != null &&
                                creative.linear?.trackingEvents != null &&
                                creative.linear?.trackingEvents?.trackings != null
                            ) {
                                for (tracking in creative.linear!!.trackingEvents!!.trackings!!) {
                                    convertTrackingToTrackingInfo(tracking, duration)?.let{
                                        timeTrackingList.add(it)
                                    }
                                }
                            }

                            // The result is also null when no tracking converted, so callers never
                            // receive an empty pair.
                            if (timeTrackingList.isNotEmpty()) {
                                val timeTrackingLicTrackings = timeTrackingList.filter {
                                    it.type == TrackingType.TIME_TRACKING
                                }

                                val eventTrackings = timeTrackingList.filter {
                                    it.type == TrackingType.EVENT_TRACKING
                                }

                                val timeTrackingMap = HashMap<String, MutableList<TrackingInfo>>()
                                eventTrackings.forEach {
                                    val eventName = it.eventName
                                    timeTrackingMap.getOrPut(eventName) { mutableListOf() }.add(it)
                                }

                                // Time trackings come back as a flat list, and event trackings are
                                // grouped by event name. Repeated names gather into one list in
                                // their original order.
                                return Pair(timeTrackingLicTrackings, timeTrackingMap)
                            }
                        }
                    }
                }
            }
            return null
        }

        private fun convertTrackingToTrackingInfo(tracking: Tracking, duration: Long): TrackingInfo? {
            // Both a non-empty event name and a positive duration are required. With neither, the
            // tracking is dropped.
            if (!TextUtils.isEmpty(tracking.event) && duration > 0L) {
                when (tracking.event) {
                    "firstQuartile" -> {
                        return TrackingInfo(
                            tracking.event!!,
                            tracking.trackingUrl,
                            TrackingType.TIME_TRACKING,
                            duration / 4
                        )
                    }
                    "midpoint" -> {
                        return TrackingInfo(
                            tracking.event!!,
                            tracking.trackingUrl,
                            TrackingType.TIME_TRACKING,
                            duration / 2
                        )
                    }
                    "thirdQuartile" -> {
                        // Divides before multiplying, so the remainder is lost: a duration of 10
                        // gives 6, not 7.
                        return TrackingInfo(
                            tracking.event!!,
                            tracking.trackingUrl,
                            TrackingType.TIME_TRACKING,
                            duration / 4 * 3
                        )
                    }
                    "progress" -> {

                        val offset = tracking.offset
                        var trackingOffset: Long = -1

                        // A progress tracking with a null offset throws here; nothing checks the
                        // offset first.
                        if (offset!!.matches("^\\d+%$".toRegex())) {
                            trackingOffset =
                                offset.substring(0, offset.indexOf('%')).toLong() * duration / 100
                        } else if (offset.matches("^\\d{2}:\\d{2}:\\d{2}(\\.\\d{3})*$".toRegex())) {
                            trackingOffset = parseTimeToMilliSecond(offset)
                        } else if (offset.matches("^\\d+$".toRegex())) {
                            // A bare number is taken as milliseconds.
                            trackingOffset = offset.toLong()
                        }

                        //progress는 offset에서 1초와 20% 중 작은 만큼 앞당긴 지점에서 호출.
                        return if (trackingOffset > duration || trackingOffset <= -1) {
                            null
                        } else {
                            // Moves the beacon earlier by 20% of the offset, capped at 1000 ms:
                            // 3000 ms becomes 2400 ms, 10000 ms becomes 9000 ms.
                            val adjustedOffset = trackingOffset - minOf(0.2 * trackingOffset, 1000.0)
                            trackingOffset = adjustedOffset.toLong()
                            if (trackingOffset <= 0) {
                                trackingOffset = 0
                            }

                            TrackingInfo(
                                tracking.event!!,
                                tracking.trackingUrl,
                                TrackingType.TIME_TRACKING,
                                trackingOffset
                            )
                        }
                    }
                    else -> {
                        // Events other than quartiles and progress become event trackings keyed by
                        // name. They carry no time offset.
                        return TrackingInfo(tracking.event!!, tracking.trackingUrl)
                    }
                }
            }
            return null
        }

        fun parseTimeToMilliSecond(time: String?): Long {
            if (time.isNullOrBlank()) {
                // Returns -1 for blank, null or unmatched input, the same value the progress
                // branch treats as invalid.
                return -1
            }
            // The separator before the fraction can be any single character or missing, and the
            // fraction has one to three digits. Hours are always exactly two digits.
            val pattern = Pattern.compile("(^(\\d{2}):(\\d{2}):(\\d{2})(.?)?(\\d\\d?\\d?)?\$)")
            val m = pattern.matcher(time)
            if (m.matches() && m.groupCount() == 6) {
                var millis = TimeUnit.HOURS.toMillis(m.group(2).toLong())
                millis += TimeUnit.MINUTES.toMillis(m.group(3).toLong())
                millis += TimeUnit.SECONDS.toMillis(m.group(4).toLong())
                if (m.group(6) != null && m.group(6).isNotBlank()) {
                    // A fraction shorter than three digits is padded out to milliseconds: ".5"
                    // gives 500 and ".25" gives 250, while ".250" stays 250 and ".050" 50.
                    val millisecond: Long = m.group(6).padEnd(3, '0').toLong()
                    millis += millisecond
                }
                return millis
            }
            return -1
        }

        @Throws(IOException::class)
        fun getIconDisplayInfo(
            vastLinear: Linear
        ):List<IconDisplayInfo>? {
            vastLinear.icons?.icons?.let { vastIcons ->
                if(vastIcons.isEmpty()) return null
                // Only overlay icons whose static resource is JSON are parsed. Other icons are
                // dropped.
                val iconOverlays = vastIcons.filter {
                    (it.apiFramework == VastApiFrameworkType.ICON_OVERLAY.desc) &&
                            (it.staticResource != null) &&
                            (it.staticResource!!.creativeType == ContentType.JSON.desc)
                }

                val displays = iconOverlays.map { vastIcon ->
                    val offset = vastIcon.offset
                    val duration = vastIcon.duration
                    val clickThroughUrl = vastIcon.iconClicks?.iconClickThrough
                    val clickTrackingUrlList = vastIcon.iconClicks?.iconClickTracking
                    val viewTrackingList = vastIcon.iconViewTrackingList
                    val apiFramework = VastApiFrameworkType.valueOfDesc(vastIcon.apiFramework)
                    val objectMapper = getObjectMapper()
                    val rawResource = vastIcon.staticResource!!
                    val rawResourceValue = rawResource.extraInfo
                    // Malformed JSON in any one icon makes the whole call throw instead of
                    // skipping that icon.
                    val iconResource =
                        objectMapper.readValue(rawResourceValue, IconResource::class.java)
                    IconDisplayInfo(
                        offset,
                        duration,
                        clickThroughUrl,
                        clickTrackingUrlList,
                        viewTrackingList,
                        apiFramework,
                        iconResource,
                    )
                }
                // Icons whose parsed resource has no code are dropped after parsing.
                return displays.filter{
                    !it.resource?.code.isNullOrBlank()
                }
            } ?: return null
        }
        fun getObjectMapper(): ObjectMapper {
            // Unknown JSON fields are ignored, so extra keys in an icon resource do not fail
            // parsing.
            return ObjectMapper().configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false
            )
        }
    }
}
