package com.naver.zentemex.player

import android.net.Uri
import com.naver.zentemex.utils.readAsByteArray
import java.io.InputStream

/**
 * Interface for intercepting data requests.
 * The default implementation returns null.
 */
interface DataInterceptor {

    /**
     * Returning null means the request is not intercepted; executeRequest lets an implementation
     * run the request itself and wrap or replace the response.
     */
    fun intercept(request: Request, executeRequest: (Request) -> Response): Response? = null

    data class Request(
        val uri: Uri,
        val httpMethod: String? = null,
        val body: ByteArray? = null,
        val headers: Map<String, String> = emptyMap(),
        val position: Long = 0L,
        val length: Long = -1L,
        val extras: Map<String, Any> = emptyMap()
    )

    /**
     * Holds an InputStream, so data-class equality and copy do not duplicate or compare its
     * contents.
     */
    data class Response(
        val request: Request,
        val data: InputStream,
        val length: Long = 0L,
        val headers: Map<String, List<String>> = emptyMap(),
        val error: Throwable? = null,
    ) {
        /**
         * Reads the stream once on first access and caches it, so data is consumed afterwards and
         * cannot be read again.
         */
        val body: ByteArray by lazy { data.readAsByteArray() }

        val text: String
            get() = body.toString(Charsets.UTF_8)
    }
}
