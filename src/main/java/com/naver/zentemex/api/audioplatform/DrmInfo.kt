package com.naver.zentemex.api.audioplatform

/**
 * Every field defaults to null, so a missing key leaves its value unset rather than failing
 * construction.
 */
data class DrmInfo(
    val drmType: String? = null,
    val cid: String? = null,
    val licenseUrl: String? = null,
    val licenseToken: String? = null,
    val expireTime: Long? = null
)
