package com.naver.zentemex.api.interceptor

import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection

/**
 * Hooks around one HttpURLConnection request. intercept may wrap or replace the response stream,
 * and it gets null when there is none.
 */
interface HttpConnectionInterceptor {
    fun preConnect(connection: HttpURLConnection, httpBody: ByteArray?)
    fun postConnect()
    fun writeTo(outputStream: OutputStream)
    fun error(e: Exception)
    fun intercept(responseStream: InputStream?): InputStream?
}
