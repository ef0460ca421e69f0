package com.naver.exoplayer.preloader.downloader

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.naver.exoplayer.preloader.CacheKeys
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class Mp4Downloader(
    private val id: String,
    private val uri: Uri,
    private val moovLength: Long,
    private val position: Long,
    private val length: Long,
    private val cacheDataSourceFactory: CacheDataSource.Factory,
    private val executor: Executor,
) : Downloader {

    var downloader: Downloader? = null
    val cancelled = AtomicBoolean(false)

    @Throws(InterruptedException::class, IOException::class)
    override fun download(progressListener: Downloader.ProgressListener?) {
        // A cancel that arrives before download starts makes this a no-op.
        if (cancelled.get()) {
            return
        }
        val mediaItem = MediaItem.Builder()
            .setMediaId(id)
            .setUri(uri)
            .setClipStartPositionMs(position)
            .setClipEndPositionMs(position + length)
            .setCustomCacheKey(CacheKeys.createCacheKey(uri, id))
            .build()

        if (position == 0L) {
            downloader = ClippingProgressiveDownloader(
                mediaItem = mediaItem,
                cacheDataSourceFactory = cacheDataSourceFactory,
                executor = executor
            )
            downloader?.download(progressListener)
            return
        }
        else {
            // Download the range up to moovLength first, then the requested range.
            val moovMediaItem = mediaItem.buildUpon()
                .setClipStartPositionMs(0L)
                .setClipEndPositionMs(moovLength)
                .build()

            downloader = ClippingProgressiveDownloader(
                mediaItem = moovMediaItem,
                cacheDataSourceFactory = cacheDataSourceFactory,
                executor = executor
            )
            downloader?.download(progressListener)

            // Cancel may arrive while the first range downloads; checking here avoids starting the
            // second range.
            if (cancelled.get()) {
                return
            }

            downloader = ClippingProgressiveDownloader(
                mediaItem = mediaItem,
                cacheDataSourceFactory = cacheDataSourceFactory,
                executor = executor
            )
            downloader?.download(progressListener)
        }
        // Only reached after the second range; the position-zero branch returns early and leaves
        // the finished downloader set.
        downloader = null
    }
    override fun cancel() {
        cancelled.set(true)
        downloader?.cancel()
        downloader = null
    }

    @Throws(InterruptedException::class)
    override fun remove() {
        // Only removes what the current downloader covers; after a cancel or a finished two-range
        // download nothing is removed.
        downloader?.remove()
    }
}
