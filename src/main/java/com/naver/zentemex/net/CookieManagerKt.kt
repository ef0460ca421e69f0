@file:JvmName("CookieManagerKt")

package com.naver.zentemex.net

import android.net.Uri
import java.net.HttpCookie
import java.net.URI

fun Uri.getCookie() = toString().getCookie()

fun String.getCookie() = URI(this).getCookie()

fun URI.getCookie() = CookieManager.getCookie(this)

// entries without '=' are skipped
private fun String.parseCookies(domain: String): List<HttpCookie> = split(";")
    .map { cookie ->
        val index = cookie.indexOf('=')
        // Only the first '=' splits, so "k=a=b" gives name "k" and value "a=b".
        if (index > -1) {
            HttpCookie(cookie.substring(0, index).trim(), cookie.substring(index + 1).trim()).apply {
                this.domain = domain
                this.path = "/"
                // Every cookie gets path "/" so it matches any path on its domain.
                this.version = 1
            }
        } else null
    }.filterNotNull()

/**
 * Each map key is a domain, and each value is a "name=value; name2=value2" string for it.
 */
internal fun Map<String, String>.toHttpCookies(): List<HttpCookie> {
    val list = mutableListOf<HttpCookie>()
    forEach { (domain, cookie) ->
        list.addAll(cookie.parseCookies(domain))
    }
    return list
}
