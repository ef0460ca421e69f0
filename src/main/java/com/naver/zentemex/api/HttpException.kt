package com.naver.zentemex.api

import java.io.IOException

/**
 * Non-negative codes carry the HTTP status; the negative constants below mark failures that
 * produced no response.
 */
class HttpException @JvmOverloads constructor(
    val code: Int,
    val headers: Map<String, String> = emptyMap(),
    message: String? = null,
    cause: Throwable? = null
) : IOException(message ?: when (code) {
    CONNECTION_FAIL -> "Unable to connect"
    CANCELED -> "Canceled"
    else -> "HTTP $code"
}, cause) {
    companion object {
        const val CONNECTION_FAIL = -111
        const val CANCELED = -112
    }
}
