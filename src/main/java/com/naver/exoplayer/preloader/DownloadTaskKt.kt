package com.naver.exoplayer.preloader

import java.util.concurrent.CancellationException

/**
 * Interruption is reported as Cancelled, like an explicit cancellation; anything else is a
 * Failure.
 */
fun Throwable.toResult(): DownloadTask.Result {
    return when (this) {
        is CancellationException -> DownloadTask.Result.Cancelled
        is InterruptedException -> DownloadTask.Result.Cancelled
        else -> DownloadTask.Result.Failure(this)
    }
}
