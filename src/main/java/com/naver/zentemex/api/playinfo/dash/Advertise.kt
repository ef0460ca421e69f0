package com.naver.zentemex.api.playinfo.dash

/**
 * Both fields may be null; an instance with neither set is still constructible.
 */
data class Advertise(
    val info: String? = null,
    val source: Source? = null
)
