package com.naver.zentemex.player.upstream

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.naver.zentemex.player.ZenteMex

/**
 * Wraps the HTTP factory in a cookie-handling layer; cross-protocol redirects are allowed so an
 * http to https redirect is followed.
 */
internal inline fun createFactory(
    userAgent: String = ZenteMex.installedConfigurationOrThrow.userAgent,
    transferListener: TransferListener? = null,
    connectTimeoutMs: Int = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
    readTimeoutMs: Int = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS
): HttpDataSource.Factory = CookieHttpDataSource.Factory(
    DefaultHttpDataSource.Factory()
        .setUserAgent(userAgent)
        .setTransferListener(transferListener)
        .setConnectTimeoutMs(connectTimeoutMs)
        .setReadTimeoutMs(readTimeoutMs)
        .setAllowCrossProtocolRedirects(true)
)
