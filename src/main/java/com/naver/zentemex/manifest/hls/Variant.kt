package com.naver.zentemex.manifest.hls

/**
 * One combination of media groups a video stream entry of the master playlist refers to. The
 * bandwidths are added to the video playlist's own; the codecs are appended to its CODECS.
 */
data class Variant(
    val audioCodecs: Set<String>? = null,
    val subtitleCodecs: Set<String>? = null,
    val audioGroup: String? = null,
    val subtitleGroup: String? = null,
    val bandwidth: Long = 0,
    val averageBandwidth: Long = 0
)
