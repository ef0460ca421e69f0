package com.naver.zentemex.api.playinfo.dash

/**
 * Defaults to not recommended, with no type or link.
 */
data class Link(
        val recommended: Boolean = false,
        val type: String? = null,
        val link: String? = null
) {

}
