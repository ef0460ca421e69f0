package com.naver.zentemex.analytics

import android.net.Uri

/**
 * Only the uri is captured; completion details arrive through the separate completed variant.
 */
class ConcatenatedAnalyticsOnDataLoadStarted(
        private val uri: Uri
) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDataLoadStarted(snapshot, uri)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
