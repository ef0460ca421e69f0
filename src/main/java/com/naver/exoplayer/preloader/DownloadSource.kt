package com.naver.exoplayer.preloader

import android.net.Uri
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

data class DownloadSource(
    val id: String,
    val uri: Uri,
    val position: Long,
    val duration: Long,
    val cacheDataSourceFactory: CacheDataSource.Factory,
    val queueTimestamp: Long = System.currentTimeMillis()
) : Comparable<DownloadSource> {
    // More recently queued sources come first.
    override fun compareTo(other: DownloadSource): Int {
        // The millisecond difference is truncated to Int, so gaps beyond about 24.8 days overflow
        // the sign.
        return (other.queueTimestamp - queueTimestamp).toInt()
    }
}
