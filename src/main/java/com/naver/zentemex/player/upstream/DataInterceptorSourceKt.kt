package com.naver.zentemex.player.upstream

import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.zentemex.player.DataInterceptor
import com.naver.zentemex.utils.uppercaseUs

fun DataSpec.toRequest(): DataInterceptor.Request {
    return DataInterceptor.Request(
        uri,
        runCatching {
            httpMethodString
        }.getOrNull(),
        httpBody,
        httpRequestHeaders.toMap(),
        position,
        length,
        // DataSpec fields without a Request counterpart are carried in extras
        mutableMapOf<String, Any>().apply {
            // Only non-null optional fields are stored, so toDataSpec leaves the builder defaults
            // for absent ones.
            key?.let { put("key", it) }
            put("flags", flags)
            customData?.let { put("customData", it) }
            put("uriPositionOffset", uriPositionOffset)
        }
    )
}

/**
 * Rebuilds a DataSpec from a Request, reading back the extras written by toRequest; a value of an
 * unexpected type is skipped rather than failing.
 */
fun DataInterceptor.Request.toDataSpec(): DataSpec {
    val request = this
    val dataSpec = DataSpec.Builder()
        .setUri(request.uri)
        .apply {
            // Methods outside GET, HEAD and POST are dropped and the builder default is used.
            request.httpMethod?.uppercaseUs()?.let {
                when (it) {
                    "GET" -> DataSpec.HTTP_METHOD_GET
                    "HEAD" -> DataSpec.HTTP_METHOD_HEAD
                    "POST" -> DataSpec.HTTP_METHOD_POST
                    else -> null
                }?.let {
                    setHttpMethod(it)
                }
            }

            setHttpRequestHeaders(request.headers.toMutableMap())
            setPosition(request.position)
            setLength(request.length)
            (request.extras["key"] as? String)?.let { setKey(it) }
            (request.extras["flags"] as? Int)?.let { setFlags(it) }
            (request.extras["customData"] as? Int)?.let { setCustomData(it) }
            (request.extras["uriPositionOffset"] as? Long)?.let { setUriPositionOffset(it) }
        }.build()
    return dataSpec
}
