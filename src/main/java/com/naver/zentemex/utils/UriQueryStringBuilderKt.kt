@file:JvmName("UriQueryStringBuilderKt")

package com.naver.zentemex.utils

/**
 * Runs builderAction on a new builder and returns the builder's toString() result.
 */
fun buildQueryString(builderAction: UriQueryStringBuilder.() -> Unit): String {
    return UriQueryStringBuilder().apply {
        this.builderAction()
    }.toString()
}
