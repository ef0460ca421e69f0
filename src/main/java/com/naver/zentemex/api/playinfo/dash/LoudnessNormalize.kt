package com.naver.zentemex.api.playinfo.dash

/**
 * Only targetLoudness lacks a default, so callers must always pass it, even null.
 */
data class LoudnessNormalize(
    val enable: Boolean = false,
    val version: String? = null,
    val contentType: String? = null,
    val contentEncoding: String? = null,
    val data: String? = null,
    val targetLoudness: Float?,
    val mode: String? = null
)
