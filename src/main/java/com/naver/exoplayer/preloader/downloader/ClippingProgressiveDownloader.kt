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
            .j(mediaItem.h!!.a)
            .i(mediaItem.k.g)
            .h(mediaItem.k.h - mediaItem.k.g)
            .g(mediaItem.h!!.f)
            .c(4)
            .a()
    }

    private val dataSourceLazy = lazy { cacheDataSourceFactory.e() }

    private val cacheWriterLazy = lazy {
        CacheWriter(
            dataSource, dataSpec, null, ProgressForwarder()
        )
    }

    private val priorityTaskManager: PriorityTaskManager? = cacheDataSourceFactory.j()
    private var progressListener: Downloader.ProgressListener? = null
    @Volatile
    private var task: RunnableFutureTask<Void?, IOException?>? = null
    @Volatile
    private var cancelled = false

    @Throws(IOException::class, InterruptedException::class)
    override fun download(progressListener: Downloader.ProgressListener?) {
        this.progressListener = progressListener
        task = object : RunnableFutureTask<Void?, IOException?>() {
            override fun c() {
                cacheWriter.b()
            }

            @Throws(IOException::class)
            override fun d(): Void? {
                cacheWriter.a()
                return null
            }
        }
        // The -1000 priority is added before the loop and removed in the finally block, so it is
        // released even when the download throws.
        priorityTaskManager?.a(-1000)
        var finished = false
        try {
            while (!finished && !cancelled) {
                // Blocks until no higher-priority task is registered, so preloading yields to work
                // with a higher priority.
                priorityTaskManager?.b(-1000)
                executor.execute(task)
                try {
                    task?.get()
                    finished = true
                }
                catch (e: ExecutionException) {
                    // Any other cause is rethrown unchecked through Util.i1, so only IOException
                    // reaches the caller as a checked exception.
                    val cause = Assertions.g(e.cause)
                    // A priority preemption only interrupts this attempt; the loop runs the same
                    // task again unless cancel was called.
                    if (cause is PriorityTaskManager.PriorityTooLowException) {
                        // Retry in the next loop iteration.
                    }
                    else if (cause is IOException) {
                        throw cause
                    }
                    else {
                        Util.i1(cause)
                    }
                }
            }
        }
        finally {
            task?.a()
            priorityTaskManager?.e(-1000)
        }
    }

    override fun cancel() {
        cancelled = true
        // Setting the flag first stops the retry loop from starting another attempt after the
        // running one is interrupted.
        task?.cancel(true)
    }

    override fun remove() {
        dataSource.v().q(dataSource.w().a(dataSpec))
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
            listener?.a(
                requestLength,
                bytesCached,
                if (requestLength == -1L || requestLength == 0L) -1f else bytesCached * 100f / requestLength
            )
        }
    }
}
