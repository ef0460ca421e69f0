package com.naver.zentemex.videoadvertise

import androidx.collection.ArrayMap
import java.util.Collections

/**
 * 광고 정보를 담고 있는 모델
 */
data class AdInfo(
    val tag: String = "",
    val adSystem: String? = null,
    val adTitle: String? = null,
    val impressions: List<String> = emptyList(),
    val timeTrackings: List<TrackingInfo> = Collections.emptyList(),
    val eventTrackings: Map<String, List<TrackingInfo>?> = ArrayMap(),
    val adGroupMap: MutableMap<String, AdGroup>? = null,
    val adContentId: String? = null,
    val adContentUri: String? = null,
    val adContentType: String? = null,
    val adContentDuration: Long = -1,
    var currentAdPodIndex: Int = 0,
    val isLinear: Boolean = false,
    val skipOffsetMs: Long = -1L,
    val videoClickThrough: String? = null,
    val videoClickTracking: String? = null,
    val nonLinearAdMeta: NonLinearAdMeta? = null,
    val elapsedRequestTimeMs: Long = 0,
    val disableAdComponents: Boolean = false,
    var extensionFeatures: List<Pair<String, String>> = emptyList(),

    val extra: Map<String, Any?> = emptyMap()
) {
    /**
     * Returns null both when no map was set and when the map holds no group under this roll key,
     * so callers cannot tell the two apart from the result.
     */
    fun getAdGroup(roll: String): AdGroup? = adGroupMap?.get(roll)

    /**
     * Mutates the shared map in place. Any copy() of this AdInfo holds the same map reference, so
     * the group disappears from every copy at once. Returns null when there is no map or no such
     * roll.
     */
    fun removeAdGroup(roll: String): AdGroup? = adGroupMap?.remove(roll)

    /**
     * Fluent builder whose defaults match the constructor defaults, so build() with no setters
     * equals AdInfo(). Collections are stored by reference, not copied.
     */
    class Builder {
        private var tag: String = ""
        private var adSystem: String? = null
        private var adTitle: String? = null
        private var impressions: List<String> = emptyList()
        private var timeTrackings: List<TrackingInfo> = Collections.emptyList()
        private var eventTrackings: Map<String, List<TrackingInfo>?> = ArrayMap()
        private var adGroupMap: MutableMap<String, AdGroup>? = null
        private var adContentId: String? = null
        private var adContentUri: String? = null
        private var adContentType: String? = null
        private var adContentDuration: Long = -1
        private var currentAdPodIndex: Int = 0
        private var isLinear: Boolean = false
        private var skipOffsetMs: Long = -1L
        private var videoClickThrough: String? = null
        private var videoClickTracking: String? = null
        private var nonLinearAdMeta: NonLinearAdMeta? = null
        private var elapsedRequestTimeMs: Long = 0
        private var disableAdComponents: Boolean = false
        private var extensionFeatures: List<Pair<String, String>> = emptyList()
        // Unlike the other fields this map is created per builder and filled through putExtra.
        // build() passes this same instance, so further putExtra calls on the builder still show
        // up in earlier built AdInfo objects.
        private var extra: MutableMap<String, Any?> = mutableMapOf()

        // Arguments are positional and must follow the constructor's parameter order exactly.
        // Several neighbours share a type (for example adContentId, adContentUri and
        // adContentType), so a swap would still compile.
        fun build() = AdInfo(
            tag,
            adSystem,
            adTitle,
            impressions,
            timeTrackings,
            eventTrackings,
            adGroupMap,
            adContentId,
            adContentUri,
            adContentType,
            adContentDuration,
            currentAdPodIndex,
            isLinear,
            skipOffsetMs,
            videoClickThrough,
            videoClickTracking,
            nonLinearAdMeta,
            elapsedRequestTimeMs,
            disableAdComponents,
            extensionFeatures,
            extra
        )

        // A value of -1 is the default and marks the duration as not set.
        fun setAdContentDuration(adContentDuration: Long): Builder {
            this.adContentDuration = adContentDuration
            return this
        }

        fun setAdContentId(adContentId: String?): Builder {
            this.adContentId = adContentId
            return this
        }

        fun setAdContentType(adContentType: String?): Builder {
            this.adContentType = adContentType
            return this
        }

        fun setAdContentUri(adContentUri: String?): Builder {
            this.adContentUri = adContentUri
            return this
        }

        // Passing null leaves getAdGroup and removeAdGroup as no-ops that return null.
        fun setAdGroupMap(adGroupMap: MutableMap<String, AdGroup>?): Builder {
            this.adGroupMap = adGroupMap
            return this
        }

        fun setAdSystem(adSystem: String?): Builder {
            this.adSystem = adSystem
            return this
        }

        fun setAdTitle(adTitle: String?): Builder {
            this.adTitle = adTitle
            return this
        }


        // This field is a var on AdInfo, so it can still move after build() as pods advance.
        fun setCurrentAdPodIndex(currentAdPodIndex: Int): Builder {
            this.currentAdPodIndex = currentAdPodIndex
            return this
        }

        fun setDisableAdComponents(disableAdComponents: Boolean): Builder {
            this.disableAdComponents = disableAdComponents
            return this
        }

        fun setElapsedRequestTimeMs(elapsedRequestTimeMs: Long): Builder {
            this.elapsedRequestTimeMs = elapsedRequestTimeMs
            return this
        }

        fun setEventTrackings(eventTrackings: Map<String, List<TrackingInfo>?>): Builder {
            this.eventTrackings = eventTrackings
            return this
        }

        fun setExtensionFeatures(extensionFeatures: List<Pair<String, String>>): Builder {
            this.extensionFeatures = extensionFeatures
            return this
        }

        // Putting the same key again overwrites the earlier value; a null value is stored as an
        // entry, not removed.
        fun putExtra(key: String, value: Any?): Builder {
            this.extra[key] = value
            return this
        }

        fun setImpressions(impressions: List<String>): Builder {
            this.impressions = impressions
            return this
        }

        fun setLinear(linear: Boolean): Builder {
            this.isLinear = linear
            return this
        }

        fun setNonLinearAdMeta(nonLinearAdMeta: NonLinearAdMeta?): Builder {
            this.nonLinearAdMeta = nonLinearAdMeta
            return this
        }

        // A value of -1 is the default and marks the ad as having no skip offset.
        fun setSkipOffsetMs(skipOffsetMs: Long): Builder {
            this.skipOffsetMs = skipOffsetMs
            return this
        }

        fun setTag(tag: String): Builder {
            this.tag = tag
            return this
        }

        fun setTimeTrackings(timeTrackings: List<TrackingInfo>): Builder {
            this.timeTrackings = timeTrackings
            return this
        }

        fun setVideoClickThrough(videoClickThrough: String?): Builder {
            this.videoClickThrough = videoClickThrough
            return this
        }

        fun setVideoClickTracking(videoClickTracking: String?): Builder {
            this.videoClickTracking = videoClickTracking
            return this
        }
    }
}
