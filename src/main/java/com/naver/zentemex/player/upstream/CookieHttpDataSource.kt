package com.naver.zentemex.player.upstream

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.naver.zentemex.net.getCookie

class CookieHttpDataSource(
    private val baseSource: HttpDataSource
) : HttpDataSource {

    override fun open(dataSpec: DataSpec): Long {
        // Uri.EMPTY is skipped because it has no host to look a cookie up for.
        dataSpec.uri?.takeIf {
            it != Uri.EMPTY
        }?.let {
            // The cookie must be set before open, because the request headers are sent when the
            // connection opens. A Cookie property from an earlier open stays in place if no cookie
            // is found this time.
            it.getCookie()?.let { cookie ->
                setRequestProperty("Cookie", cookie)
            }
        }
        return baseSource.open(dataSpec)
    }

    override fun getUri(): Uri? {
        return baseSource.uri
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return baseSource.responseHeaders
    }

    override fun close() {
        baseSource.close()
    }

    override fun setRequestProperty(name: String, value: String) {
        baseSource.setRequestProperty(name, value)
    }

    override fun clearAllRequestProperties() {
        baseSource.clearAllRequestProperties()
    }

    override fun clearRequestProperty(name: String) {
        baseSource.clearRequestProperty(name)
    }

    override fun getResponseCode(): Int {
        return baseSource.responseCode
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        return baseSource.read(buffer, offset, readLength)
    }

    override fun addTransferListener(listener: TransferListener) {
        baseSource.addTransferListener(listener)
    }

    class Factory(
        private val baseFactory: HttpDataSource.Factory
    ) : HttpDataSource.Factory {

        override fun createDataSource(): HttpDataSource {
            val source = baseFactory.createDataSource()
            return CookieHttpDataSource(source)
        }

        @Deprecated("Deprecated in Java")
        override fun getDefaultRequestProperties(): HttpDataSource.RequestProperties {
            @Suppress("DEPRECATION")
            return baseFactory.defaultRequestProperties
        }

        override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory {
            // Sets the properties on the base factory and returns this one, so chained calls keep
            // the cookie wrapping.
            baseFactory.setDefaultRequestProperties(defaultRequestProperties)
            return this
        }
    }
}
