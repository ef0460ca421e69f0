@file:JvmName("CronetDataSourcesKt")

package com.naver.zentemex

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener
import java.util.concurrent.Executor

/**
 * Creates an HTTP data source factory on a Cronet engine, or returns null when no Cronet engine
 * can be had; callers then keep the plain HTTP factory. The Cronet engine and ExoPlayer's Cronet
 * extension are not part of this build, so no engine is available here and the result is null.
 */
@Suppress("UNUSED_PARAMETER")
fun createCronetDataSourceFactory(
    context: Context,
    preferGMSCoreCronet: Boolean,
    preferCronetFallback: Boolean,
    enableHttp2: Boolean,
    executor: Executor,
    transferListener: TransferListener?,
    connectTimeoutMs: Int,
    readTimeoutMs: Int,
    resetTimeoutOnRedirects: Boolean,
    userAgent: String,
    fallbackFactory: DataSource.Factory?
): DataSource.Factory? = null
