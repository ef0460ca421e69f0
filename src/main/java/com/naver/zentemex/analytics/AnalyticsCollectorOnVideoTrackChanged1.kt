package com.naver.zentemex.analytics

/**
 * Stateless singleton that forwards only the snapshot to the listener.
 */
internal object AnalyticsCollectorOnVideoTrackChanged1 : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatchVideoTrackChanged(listener, snapshot)
    }

    fun dispatchVideoTrackChanged(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onVideoTrackChanged(snapshot)
    }
}
