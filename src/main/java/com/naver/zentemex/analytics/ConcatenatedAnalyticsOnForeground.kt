package com.naver.zentemex.analytics

/**
 * Stateless singleton counterpart of the background notifier; one instance is reused for every
 * call.
 */
object ConcatenatedAnalyticsOnForeground : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onForeground(snapshot)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
