@file:JvmName("CookieUtils")

package com.naver.zentemex.api.cookie

import java.net.HttpCookie

/**
 * Each map entry is a domain mapped to a raw "name=value; name=value" cookie header, and the
 * cookies from all entries are joined into one list.
 */
fun Map<String, String>.toHttpCookies(): List<HttpCookie> {
    val httpCookies = ArrayList<HttpCookie>()
    this.forEach { (domain, cookie) ->
        toHttpCookies(domain, cookie)?.let {
            httpCookies.addAll(it)
        }
    }
    return httpCookies
}

fun toHttpCookies(domain: String, cookie: String): List<HttpCookie> {
    return cookie.split(";").asSequence()
        .map {
            // Pieces without '=' are dropped. The split is at the first '=' only, so "a=b=c" gives
            // name "a" and value "b=c".
            val index = it.indexOf('=')
            if (index > -1) {
                return@map HttpCookie(
                    it.substring(0, index).trim(),
                    it.substring(index + 1).trim()
                ).apply {
                    this.domain = domain
                    this.path = "/"
                    // Every cookie gets the map key as its domain, path "/" and version 1.
                    this.version = 1
                }
            }
            null
        }.filterNotNull()
        .toList()
}
