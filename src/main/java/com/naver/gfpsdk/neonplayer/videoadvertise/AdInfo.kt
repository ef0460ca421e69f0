package com.naver.gfpsdk.neonplayer.videoadvertise

import com.naver.gfpsdk.NonLinearAdInfo
import com.naver.gfpsdk.model.type.LinearAdType
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.IconDisplayInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastMediaFile
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VideoNonLinearExtension

/**
 * Mutable holder filled in while parsing an ad response.
 */
abstract class AdInfo {
    var isLinear = false
    var linearAdType = LinearAdType.PRE_ROLL
    var impressionList = emptyList<String>()
    var videoClickTracking: List<String>? = null
    var videoClickThrough: String? = null
    var timeTrackingList = mutableListOf<TrackingInfo>()
    var eventTrackingList = mutableMapOf<String, List<TrackingInfo>>()
    var adContentType: String? = null
    var adContentUri: String? = null
    var vastMediaFile: VastMediaFile? = null
    /**
     * Minus one means the duration is not yet known.
     */
    var durationTime: Long = -1
    /**
     * Minus one means no skip offset was given.
     */
    var skipOffsetMs: Long = -1
    var loudnessNormalization: String? = null
    var creativeExtensionList = emptyList<Pair<String, String>>()
    /**
     * Values may be null while the key is still recorded.
     */
    var nonLinearExtensionList = mutableMapOf<String, VideoNonLinearExtension?>()
    /**
     * Nullable but starts empty, so callers must handle both null and an empty list.
     */
    var iconDisplayList: List<IconDisplayInfo>? = emptyList()
    var nonLinearAdInfo: NonLinearAdInfo? = null
}
