package com.naver.zentemex.analytics

/**
 * Stateless singleton that forwards only the snapshot to the listener.
 */
internal object AnalyticsCollectorOnMultiTrackChanged1 : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatchMultiTrackChanged(listener, snapshot)
    }

    fun dispatchMultiTrackChanged(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onMultiTrackChanged(snapshot)
    }
}
