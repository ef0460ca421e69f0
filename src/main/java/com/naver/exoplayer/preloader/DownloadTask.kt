package com.naver.exoplayer.preloader

import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.util.Util
import com.naver.exoplayer.preloader.downloader.ClippingHlsDownloader
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

class DownloadTask @VisibleForTesting constructor(
    val id: String,
    private val downloader: Downloader,
    private val queueTimestamp: Long = System.currentTimeMillis(),
    callable: Callable<Result>
) : FutureTask<DownloadTask.Result>(callable), Comparable<DownloadTask> {
    /**
     * Outcome of a download; failures and cancellation are returned as values rather than thrown.
     */
    sealed class Result {
        object Success : Result()
        object Cancelled : Result()
        data class Failure(val throwable: Throwable) : Result()
    }

    // More recently queued tasks come first.
    override fun compareTo(other: DownloadTask) = (other.queueTimestamp - queueTimestamp).toInt()

    /**
     * Any exception, including cancellation, is turned into a Result, so callers never need
     * try/catch.
     */
    override fun get() = try {
        super.get()
    } catch (t: Throwable) {
        t.toResult()
    }

    override fun get(timeout: Long, unit: TimeUnit) = try {
        super.get(timeout, unit)
    } catch (t: Throwable) {
        t.toResult()
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // The downloader is cancelled first so a running download stops even if the thread is not
        // interrupted.
        downloader.cancel()
        return super.cancel(mayInterruptIfRunning)
    }

    companion object {
        @JvmStatic
        fun create(
            source: DownloadSource,
            progressListener: Downloader.ProgressListener? = null
        ): DownloadTask? {
            // Only HLS sources are supported; any other content type yields no task.
            val downloader = when (Util.inferContentType(source.uri)) {
                C.TYPE_HLS -> ClippingHlsDownloader.create(source)
                else -> null
            } ?: return null
            // Success is returned only when download completes without throwing.
            val callable = Callable<Result> {
                downloader.download(progressListener)
                Result.Success
            }
            return DownloadTask(source.id, downloader, source.queueTimestamp, callable)
        }
    }
}
