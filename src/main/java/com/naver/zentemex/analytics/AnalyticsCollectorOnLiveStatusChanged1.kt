package com.naver.zentemex.analytics

/**
 * Stateless singleton that forwards only the snapshot to the listener.
 */
internal object AnalyticsCollectorOnLiveStatusChanged1 : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatchLiveStatusChanged(listener, snapshot)
    }

    fun dispatchLiveStatusChanged(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onLiveStatusChanged(snapshot)
    }
}
