package com.naver.zentemex.analytics

/**
 * Stateless adapter that forwards a snapshot to the release callback, usable as a plain
 * listener-and-snapshot function.
 */
internal object AnalyticsCollectorRelease
    : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        return listener.onRelease(snapshot)
    }
}
