package com.naver.zentemex.api

import android.net.Uri
import com.naver.zentemex.utils.substringBetween
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import java.net.URLEncoder

/*
* scheme    scheme://           https:// https://www.example.example:80/my/page.html?q=prism&pprint#middle
* host                          www.example.example
* userInfo                      id:password
* authority                     user:pw@203.0.113.1:80 or www.example.example:80
* path                          /my/page.html
* port                          80, From 0~65535.
* queryParams                   ?q=prism&pprint
* fragment                      #middle
* */

class HttpUrl private constructor(
    val scheme: String? = null,
    val host: String? = null,
    val userInfo: String? = null,
    val authority: String? = null,
    val path: String? = null,
    val port: Int? = null,
    val queryParams: List<Pair<String, String>>? = null,
    val fragment: String? = null,
    val url: String
) {

    fun buildUpon(): Builder {
        return Builder()
            .apply {
                scheme(scheme)
                userInfo(userInfo)
                authority(authority)
                host(host)
                path(path)
                port(port)
                queryParams(queryParams)
                fragment(fragment)
            }
    }

    /**
     * Equality and hash use only the rendered url, so instances with different fields but the same
     * text are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is HttpUrl && other.url == url
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String {
        return url
    }

    fun toURI(): URI {
        return URI(url)
    }

    /**
     * URL rejects text without a protocol it knows.
     */
    @Throws(MalformedURLException::class)
    fun toURL(): URL {
        return URL(url)
    }

    fun toUri(): Uri = Uri.parse(url)

    class Builder {
        private val TAG = "HttpUrl@Builder"
        private var url = ""
        private var scheme: String? = null
        private var host: String? = null
        private var userInfo: String? = null
        private var authority: String? = null
        private var path: String? = null
        private var port: Int? = null
        private var queryParams: List<Pair<String, String>>? = null
        private var fragment: String? = null

        private fun defaultPort(scheme: String): Int = when (scheme) {
            "http" -> 80
            "https" -> 443
            else -> -1
        }

        // An explicit port wins, then the scheme's default, else -1.
        private fun effectivePort(): Int = port ?: this.scheme?.let { defaultPort(it) } ?: -1

        private fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

        fun authority(authority: String?) = apply {
            this.authority = authority
        }

        // The url is rendered once here, so later builder changes never reach an already built
        // instance.
        fun build(): HttpUrl = HttpUrl(
            scheme, host, userInfo, authority, path, port, queryParams, fragment, toString()
        )

        fun fragment(fragment: String?, isEncoded: Boolean = false) = apply {
            this.fragment = if (isEncoded) fragment?.urlEncode() else fragment
        }

        fun host(host: String?) = apply {
            this.host = host
        }

        fun parse(uri: Uri, encodeQueries: Boolean = true) = apply {
            if (uri == Uri.EMPTY) throw IllegalArgumentException("$TAG  parse: uri is empty")
            scheme = uri.scheme
            // Bracketed IPv6 hosts are taken from the authority without their brackets, so
            // "[2001:db8::1]:80" gives "2001:db8::1".
            host = uri.host?.let { host ->
                if (host.contains('[')) uri.authority?.substringBetween("[", "]")
                    ?: uri.host else uri.host
            }
            userInfo = uri.encodedUserInfo
            authority = uri.encodedAuthority
            path = uri.encodedPath
            // Uri reports a missing port as -1; storing null lets effectivePort fall back to the
            // scheme default.
            port = uri.port.takeIf { it != -1 }
            if (!uri.queryParameterNames.isNullOrEmpty()) {
                queryParams = uri.queryParameterNames
                    ?.asSequence()
                    ?.filter { it.isNotBlank() }
                    ?.mapNotNull { query ->
                        uri.getQueryParameters(query)?.takeIf { it.isNotEmpty() }?.run {
                            // When a name repeats, only its last value is kept; blank names are
                            // dropped entirely.
                            val queryValue = last()
                            // Values are form-encoded by default, so "a b" becomes "a+b".
                            query to if (encodeQueries) {
                                URLEncoder.encode(queryValue, "UTF-8")
                            } else queryValue
                        }
                    }?.toList()
            }
            fragment = uri.encodedFragment
            // Kept as the text toString returns when no scheme is set.
            url = uri.toString()
        }

        fun path(path: String?, isEncoded: Boolean = false) = apply {
            this.path = if (isEncoded) path?.urlEncode() else path
        }

        fun port(port: Int?) = apply {
            this.port = port
        }

        fun queryParams(queryParams: List<Pair<String, String>>?, isEncoded: Boolean = false) =
            apply {
                // Blank values are never encoded; the others are form-encoded only when isEncoded
                // is true.
                this.queryParams = if (isEncoded) queryParams?.map { (key, value) ->
                    key to (if (value.isNotBlank()) value.urlEncode() else value)
                } else queryParams
            }

        fun scheme(scheme: String?) = apply {
            this.scheme = scheme
        }

        override fun toString(): String {
            val combined = StringBuilder()
            scheme?.let { scheme ->
                combined.append(scheme).append("://")
            }
            userInfo?.let { userInfo ->
                combined.append(userInfo).append('@')
            }
            host?.let { host ->
                combined.append(host)
            }
            (port == null || scheme != null).takeIf { it }?.let {
                // A port is written only when it differs from the scheme's default, so "https"
                // with port 8443 gives ":8443" while port null or 443 adds nothing; unknown
                // schemes default to -1, so for them only an explicit port appears.
                val effectivePort = effectivePort()
                scheme?.let { scheme ->
                    if (effectivePort != defaultPort(scheme)) {
                        combined.append(':').append(effectivePort)
                    }
                } ?: run {
                    combined.append(':').append(effectivePort)
                }
            }
            path?.let { path ->
                combined.append(path)
            }
            // A pair with an empty value is written as the bare name, so ("pprint", "") gives
            // "pprint".
            queryParams?.joinToString(prefix = "?", separator = "&") { pair ->
                "${pair.first}${if (pair.second.isNotEmpty()) "=${pair.second}" else ""}"
            }?.let { queries ->
                combined.append(queries)
            }
            fragment?.let { fragment ->
                combined.append("#").append(fragment)
            }
            // Without a scheme the parts cannot form a URL, so the originally parsed one is used.
            if (combined.isEmpty() || scheme == null) {
                combined.clear()
                combined.append(url)
            }
            return combined.toString()
        }

        fun userInfo(userInfo: String?) = apply {
            this.userInfo = userInfo
        }
    }

    companion object {
        @JvmStatic
        val EMPTY = HttpUrl(url = "")

        @JvmStatic
        fun newBuilder(uri: Uri, encodeQueries: Boolean = true): Builder? {
            return try {
                // Any failure, including an empty Uri, yields null instead of an exception.
                Builder().parse(uri, encodeQueries)
            } catch (e: Exception) {
                null
            }
        }
    }
}
