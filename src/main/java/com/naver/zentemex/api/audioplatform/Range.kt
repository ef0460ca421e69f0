package com.naver.zentemex.api.audioplatform

/**
 * Either bound may be null, meaning that end of the range is unspecified.
 */
data class Range(
    val start: Float? = null,
    val end: Float? = null
)
