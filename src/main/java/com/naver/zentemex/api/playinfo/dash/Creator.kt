package com.naver.zentemex.api.playinfo.dash

/**
 * Every field is optional and defaults to null when absent.
 */
data class Creator(
        val type: String? = null,
        val name: String? = null,
        val id: String? = null
)
