package com.naver.zentemex.analytics

/**
 * Keeps the clipping duration in milliseconds and passes it through without conversion or range
 * checks.
 */
class ConcatenatedAnalyticsOnClippingLoaded(private val durationMs: Long) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onClippingLoaded(snapshot, durationMs)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
