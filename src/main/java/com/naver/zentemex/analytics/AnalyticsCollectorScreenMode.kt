package com.naver.zentemex.analytics

/**
 * Stateless adapter that forwards a snapshot to the screen-mode callback, usable as a plain
 * listener-and-snapshot function.
 */
internal object AnalyticsCollectorScreenMode
    : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        return listener.onScreenModeChanged(snapshot)
    }
}
