package com.naver.zentemex.analytics

/**
 * Stateless singleton; the new display mode is not captured, so listeners rely on the snapshot
 * alone.
 */
object ConcatenatedAnalyticsOnDisplayModeChanged : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDisplayModeChanged(snapshot)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
