package com.naver.zentemex.api.playinfo.dash

import androidx.annotation.IntRange

/**
 * One adaptation set of a DASH manifest. The min/max bandwidth, size and frame-rate bounds default
 * to 0 rather than null; subsegmentStartsWithSAP is limited to 0..6 when present.
 */
data class AdaptationSet(

    val id: Int,

    val group: Int? = null,

    val lang: String? = null,

    val contentType: Int,

    val par: String? = null,

    val mimeType: String? = null,

    val minBandwidth: Long = 0,

    val maxBandwidth: Long = 0,

    val minWidth: Int = 0,

    val maxWidth: Int = 0,

    val minHeight: Int = 0,

    val maxHeight: Int = 0,

    val minFrameRate: Float = 0f,

    val maxFrameRate: Float = 0f,

    val segmentAlignment: Boolean = false,

    val subsegmentAlignment: Boolean = false,

    @IntRange(from = 0, to = 6)
    val subsegmentStartsWithSAP: Int? = null,

    val bitstreamSwitching: Boolean? = false,

    val roles: List<Role>? = null,

    val representations: List<Representation> = emptyList(),

    val accessibilityDescriptors: List<Descriptor>? = null,

    val supplementalProperties: List<Descriptor>? = null,

    val manifestUrl: String? = null
) {
    /**
     * Only the number of representations decides validity; an empty list makes the set invalid
     * even if every other field is filled.
     */
    val valid: Boolean
        get() = representations.isNotEmpty()
}
