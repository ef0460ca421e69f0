package com.naver.zentemex.api

/**
 * Body is never null; an absent body is stored as an empty string.
 */
data class HttpResponse(
    val responseCode: Int,
    val contentType: String,
    val headers: Map<String, String>,
    val body: String
)
