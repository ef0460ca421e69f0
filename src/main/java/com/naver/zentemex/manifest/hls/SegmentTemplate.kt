package com.naver.zentemex.manifest.hls

/**
 * Describes the segments of a generated media playlist: segment i is named by formatting
 * [mediaFormat] with number [startNumber] + i (a `%d` or `%0Nd` placeholder) and lasts
 * [durations] i seconds.
 */
data class SegmentTemplate(
    val startNumber: Long = 0,
    val mediaFormat: String? = null,
    val durations: List<Double> = listOf()
)
