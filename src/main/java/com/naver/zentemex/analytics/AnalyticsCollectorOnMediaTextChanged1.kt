package com.naver.zentemex.analytics

/**
 * Stateless singleton that forwards only the snapshot to the listener.
 */
internal object AnalyticsCollectorOnMediaTextChanged1 : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatchMediaTextChanged(listener, snapshot)
    }

    fun dispatchMediaTextChanged(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onMediaTextChanged(snapshot)
    }
}
