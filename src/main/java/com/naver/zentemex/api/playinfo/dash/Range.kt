package com.naver.zentemex.api.playinfo.dash

/**
 * Range of a [Period].
 *
 * @property startTimeMs start position in milli seconds.
 * @property durationMs duration in milli seconds.
 */
data class Range(
    val startTimeMs: Long,
    val durationMs: Long
)
