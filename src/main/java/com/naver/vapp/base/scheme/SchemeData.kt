package com.naver.vapp.base.scheme

import android.net.Uri

class SchemeData private constructor(
    val uriString: String,
    val scheme: String,
    val host: String,
    val queryMap: Map<String, String>
) {
    companion object {
        const val WEB = "web"

        fun parse(url: String): SchemeData {
            val uri = Uri.parse(url)
            // A URL without a scheme or host gets empty strings instead of null.
            val scheme = uri.scheme ?: ""
            val host = uri.host ?: ""
            // Each parameter name is stored once, and a missing value is kept as-is rather than
            // skipped.
            val queryMap = mutableMapOf<String, String>()
            uri.queryParameterNames.forEach { key ->
                queryMap[key] = uri.getQueryParameter(key)
            }
            return SchemeData(url, scheme, host, queryMap)
        }
    }
}
