package com.naver.zentemex.api

import android.net.Uri
import com.naver.zentemex.player.ZenteMex

@Suppress("MemberVisibilityCanPrivate")
class Http {
    companion object {
        const val GET = "GET"
        const val HEAD = "HEAD"
        const val POST = "POST"

        /**
         * Both timeouts are in milliseconds, 15 seconds each.
         */
        const val DEFAULT_CONNECT_TIMEOUT_MILLIS = 15000
        const val DEFAULT_READ_TIMEOUT_MILLIS = 15000

        const val API_TIMEOUT_MILLIS = 15000L

        const val CONTENT_TYPE_FORM = "application/x-www-form-urlencoded"
        const val CONTENT_TYPE_JSON = "application/json"

        @JvmStatic
        fun headers(vararg pairs: Pair<String, String>): Map<String, String> = mapOf(*pairs)

        @JvmStatic
        fun formBody(vararg pairs: Pair<String, String>) = Uri.Builder().apply {
            for ((name, value) in pairs) {
                appendQueryParameter(name, value)
            }
        }.build().encodedQuery ?: ""

        @JvmStatic
        @JvmOverloads
        fun headers(
            userAgent: String? = ZenteMex.installedConfigurationOrThrow.userAgent,
            contentType: String? = null,
            extras: Map<String, String> = emptyMap()): Map<String, String> = mutableMapOf<String, String>().apply {
            // A null argument leaves the header out entirely; by default the user agent comes from
            // the player config at call time.
            userAgent?.run { put("User-Agent", this) }
            contentType?.run { put("Content-Type", this) }
            // Extras are put last, so an extra named "User-Agent" or "Content-Type" replaces the
            // value set above.
            if (extras.isNotEmpty()) {
                putAll(extras)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun get(
            url: String,
            headers: Map<String, String> = emptyMap(),
            hmac: String? = null,
            allowCrossProtocolRedirects: Boolean = false,
            connectTimeoutMillis: Int = DEFAULT_CONNECT_TIMEOUT_MILLIS,
            readTimeoutMillis: Int = DEFAULT_READ_TIMEOUT_MILLIS,
            logging: String? = null,
            withCookie: Boolean = true,
            encodeQueries: Boolean = true
        ) = HttpRequest(
            url,
            headers,
            GET,
            null,
            hmac,
            allowCrossProtocolRedirects,
            connectTimeoutMillis,
            readTimeoutMillis,
            logging,
            withCookie,
            encodeQueries)

        /**
         * Logging precedes allowCrossProtocolRedirects here, unlike get, so positional Java
         * callers must follow this order; cookie and query-encoding flags are left to
         * HttpRequest's defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun post(
            url: String,
            headers: Map<String, String> = emptyMap(),
            body: String,
            hmac: String? = null,
            logging: String? = null,
            allowCrossProtocolRedirects: Boolean = false,
            connectTimeoutMillis: Int = DEFAULT_CONNECT_TIMEOUT_MILLIS,
            readTimeoutMillis: Int = DEFAULT_READ_TIMEOUT_MILLIS
        ) = HttpRequest(
            url,
            headers,
            POST,
            body,
            hmac,
            allowCrossProtocolRedirects,
            connectTimeoutMillis,
            readTimeoutMillis,
            logging)
    }
}
