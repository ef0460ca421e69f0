package com.naver.zentemex.api.playinfo.dash

/**
 * Both fields may be absent, so callers must handle null.
 */
data class Casting(
        val id: String? = null,
        val name: String? = null
)
