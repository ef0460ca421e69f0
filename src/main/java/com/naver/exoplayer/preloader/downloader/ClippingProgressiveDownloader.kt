package com.naver.exoplayer.preloader.downloader

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.PriorityTaskManager
import com.google.android.exoplayer2.util.RunnableFutureTask
import com.google.android.exoplayer2.util.Util
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

internal class ClippingProgressiveDownloader(
    mediaItem: MediaItem,
    cacheDataSourceFactory: CacheDataSource.Factory,
    private val executor: Executor = Executor { it.run() }
) : Downloader {

    // Covers only the clipped range of the media item.
    private val dataSpecLazy = lazy {
        DataSpec.Builder()
            .setUri(mediaItem.playbackProperties!!.uri)
            .setPosition(mediaItem.clippingProperties.startPositionMs)
            .setLength(mediaItem.clippingProperties.endPositionMs - mediaItem.clippingProperties.startPositionMs)
            .setKey(mediaItem.playbackProperties!!.customCacheKey)
            .setFlags(DataSpec.FLAG_ALLOW_CACHE_FRAGMENTATION)
            .build()
    }

    private val dataSourceLazy = lazy { cacheDataSourceFactory.createDataSourceForDownloading() }

    private val cacheWriterLazy = lazy {
        CacheWriter(
            dataSource, dataSpec, null, ProgressForwarder()
        )
    }

    private val priorityTaskManager: PriorityTaskManager? = cacheDataSourceFactory.upstreamPriorityTaskManager
    private var progressListener: Downloader.ProgressListener? = null
    @Volatile
    private var task: RunnableFutureTask<Void?, IOException?>? = null
    @Volatile
    private var cancelled = false

    @Throws(IOException::class, InterruptedException::class)
    override fun download(progressListener: Downloader.ProgressListener?) {
        this.progressListener = progressListener
        // The -1000 priority is added before the loop and removed in the finally block, so it is
        // released even when the download throws.
        priorityTaskManager?.add(-1000)
        var finished = false
        try {
            while (!finished && !cancelled) {
                // A task runs only once and keeps its result, so each attempt gets a new one.
                task = object : RunnableFutureTask<Void?, IOException?>() {
                    override fun cancelWork() {
                        cacheWriter.cancel()
                    }

                    @Throws(IOException::class)
                    override fun doWork(): Void? {
                        cacheWriter.cache()
                        return null
                    }
                }
                // Blocks until no higher-priority task is registered, so preloading yields to work
                // with a higher priority.
                priorityTaskManager?.proceed(-1000)
                executor.execute(task)
                try {
                    task?.get()
                    finished = true
                }
                catch (e: ExecutionException) {
                    // Any other cause is rethrown unchecked through Util.sneakyThrow, so only IOException
                    // reaches the caller as a checked exception.
                    val cause = Assertions.checkNotNull(e.cause)
                    // A priority preemption only interrupts this attempt; the loop runs the
                    // download again in a new task unless cancel was called.
                    if (cause is PriorityTaskManager.PriorityTooLowException) {
                        // Retry in the next loop iteration.
                    }
                    else if (cause is IOException) {
                        throw cause
                    }
                    else {
                        Util.sneakyThrow(cause)
                    }
                }
            }
        }
        finally {
            task?.blockUntilFinished()
            priorityTaskManager?.remove(-1000)
        }
    }

    override fun cancel() {
        cancelled = true
        // Setting the flag first stops the retry loop from starting another attempt after the
        // running one is interrupted.
        task?.cancel(true)
    }

    override fun remove() {
        dataSource.cache.removeResource(dataSource.cacheKeyFactory.buildCacheKey(dataSpec))
    }

    private val cacheWriter: CacheWriter
        get() = cacheWriterLazy.value

    private val dataSource: CacheDataSource
        get() = dataSourceLazy.value
    private val dataSpec: DataSpec
        get() = dataSpecLazy.value

    inner class ProgressForwarder : CacheWriter.ProgressListener {
        override fun onProgress(
            requestLength: Long, bytesCached: Long, newBytesCached: Long
        ) {
            val listener = progressListener
            listener?.onProgress(
                requestLength,
                bytesCached,
                if (requestLength == -1L || requestLength == 0L) -1f else bytesCached * 100f / requestLength
            )
        }
    }
}
