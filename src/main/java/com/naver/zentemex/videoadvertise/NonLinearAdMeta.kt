package com.naver.zentemex.videoadvertise

/**
 * Data class for non-linear Ad information.
 */
data class NonLinearAdMeta @JvmOverloads constructor(
    val id: String = "",
    val creativeType: String = "",
    val extraInfo: String = "",
    val apiFramework: String = "",
    val clickTracking: String = "",
    val clickThrough: String = "",
    val offset: Long = -1,
    val duration: Long = -1,
    var trackings: List<TrackingInfo>? = null
)
