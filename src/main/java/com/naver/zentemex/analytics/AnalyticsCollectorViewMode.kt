package com.naver.zentemex.analytics

/**
 * Stateless adapter that forwards a snapshot to the view-mode callback, usable as a plain
 * listener-and-snapshot function.
 */
internal object AnalyticsCollectorViewMode
    : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        return listener.onViewModeChanged(snapshot)
    }
}
