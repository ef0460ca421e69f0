package com.naver.zentemex.api.playinfo.dash

/**
 * Both id and name default to null, so either may be absent.
 */
data class Provider(
    val id: String? = null,
    val name: String? = null
)
