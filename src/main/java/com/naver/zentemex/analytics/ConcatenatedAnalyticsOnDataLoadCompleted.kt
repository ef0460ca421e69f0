package com.naver.zentemex.analytics

import android.net.Uri

/**
 * Captures all load details up front; start and end times are forwarded raw, so any duration is
 * endTimeMs minus startTimeMs, e.g. 1500 minus 1200 gives 300.
 */
class ConcatenatedAnalyticsOnDataLoadCompleted(
        private val uri: Uri,
        private val fromCache: Boolean,
        private val bytesLoaded: Long,
        private val startTimeMs: Long,
        private val endTimeMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDataLoadCompleted(snapshot, uri, fromCache, bytesLoaded, startTimeMs, endTimeMs)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
