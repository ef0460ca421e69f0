package com.naver.zentemex.api

/**
 * A buildDate of -1 means the source had no build date.
 */
class GpopOptions(
    val url: String,
    val ssl: String,
    val fallbackUrl: String? = null,
    val fallbackSsl: String? = null,
    val v1: OptionsV1? = null,
    val buildDate: Long = -1
)
