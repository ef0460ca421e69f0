package com.naver.zentemex.analytics

/**
 * Stateless adapter that forwards a snapshot to the viewport-size callback, usable as a plain
 * listener-and-snapshot function.
 */
internal object AnalyticsCollectorViewportSize
    : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        return listener.onViewportSizeChanged(snapshot)
    }
}
