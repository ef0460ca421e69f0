package com.naver.zentemex.offline

/**
 * The defaults allow 3 parallel downloads, 5 retries and progress updates every 1000 ms.
 */
data class DownloadConfig(
    val maxParallelDownloads: Int = DEFAULT_MAX_PARALLEL_DOWNLOADS,
    val minRetryCount: Int = DEFAULT_MIN_RETRY_COUNT,
    val progressUpdateIntervalMillis: Long = DEFAULT_PROGRESS_UPDATE_INTERVAL_MILLIS
) {
    companion object {
        const val DEFAULT_MAX_PARALLEL_DOWNLOADS = 3
        const val DEFAULT_MIN_RETRY_COUNT = 5
        const val DEFAULT_PROGRESS_UPDATE_INTERVAL_MILLIS = 1000L
    }
}
