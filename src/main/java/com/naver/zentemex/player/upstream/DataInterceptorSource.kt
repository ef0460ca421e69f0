package com.naver.zentemex.player.upstream

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import com.naver.zentemex.player.DataInterceptor
import com.naver.zentemex.utils.closeQuietly
import java.io.InputStream

/**
 * Wraps an upstream DataSource so a DataInterceptor can inspect or replace each request and
 * response; the interceptor may open upstream itself through the callback, or leave it untouched.
 */
internal class DataInterceptorSource(
    private val upstream: DataSource,
    private val interceptor: DataInterceptor
) : DataSource {
    class Factory(
        private val upstreamFactory: DataSource.Factory,
        private val interceptor: DataInterceptor
    ) : DataSource.Factory {
        override fun createDataSource(): DataSource {
            return DataInterceptorSource(upstreamFactory.createDataSource(), interceptor)
        }
    }

    private var inputStream: InputStream? = null
    private var response: DataInterceptor.Response? = null

    private var upstreamOpened = false

    private fun Map<String, List<String>>.overrideContentLength(length: Long): Map<String, List<String>> {
        val resSize = this["Content-Length"]?.getOrNull(0)?.toLongOrNull()
        // Only a positive length that differs from the header replaces it, so C.LENGTH_UNSET never
        // overwrites a real Content-Length.
        return if (resSize != length && length > 0) {
            toMutableMap().apply {
                put("Content-Length", listOf(length.toString()))
            }
        } else {
            this
        }
    }

    override fun getUri(): Uri? = response.let { res ->
        res?.request?.uri
    } ?: upstream.uri

    /**
     * Header lists are copied into mutable collections before being handed out, so callers never
     * share the response's lists.
     */
    override fun getResponseHeaders(): Map<String, List<String>> = response.let { res ->
        res?.headers?.mapValues {
            it.value.toMutableList()
        }?.toMutableMap()
    } ?: upstream.responseHeaders

    override fun addTransferListener(transferListener: TransferListener) =
        upstream.addTransferListener(transferListener)

    /**
     * Only closes upstream when open marked it opened, so a second close or a close after a failed
     * open never reaches upstream.
     */
    override fun close() {
        inputStream?.closeQuietly()
        inputStream = null


        if (upstreamOpened) {
            upstreamOpened = false
            upstream.close()
        }
        response = null
    }

    override fun open(dataSpec: DataSpec): Long {
        val dataInterceptor = interceptor
        val response = dataInterceptor.intercept(dataSpec.toRequest()) {
            val ret = upstream.open(it.toDataSpec())
            upstreamOpened = true
            inputStream = UpstreamInputStream(upstream, ret)
            DataInterceptor.Response(
                it,
                inputStream!!,
                ret,
                upstream.responseHeaders.overrideContentLength(ret)
            )
        }

        // Three outcomes: the interceptor never opened upstream and returned no response, it opened
        // upstream but returned no response, or it returned a response whose stream becomes the read source.
        return if (!upstreamOpened && response == null) {
            // interceptor에서 open을 호출한적 없음
            upstreamOpened = true
            upstream.open(dataSpec)
        } else if (response == null) {
            // interceptor에서 open을 호출했으나 처리되지 않음
            when (val input = inputStream) {
                is UpstreamInputStream -> input.length
                else -> input?.available()?.toLong()
            } ?: C.LENGTH_UNSET.toLong()
        } else {
            // interceptor가 response를 override 함
            response.error?.let { throw it }
            // A stream the interceptor substituted keeps its own headers only if it is the
            // upstream stream; otherwise Content-Length is rewritten to the length the interceptor
            // reported.
            this.response = when (inputStream) {
                response.data -> response
                else -> response.copy(headers = response.headers.overrideContentLength(response.length))
            }
            inputStream = response.data
            response.length
        }
    }

    override fun read(target: ByteArray, offset: Int, length: Int): Int {
        // Falls back to upstream only when no stream was set, which happens when the interceptor
        // never called open.
        return inputStream?.read(target, offset, length) ?: upstream.read(target, offset, length)
    }
}
