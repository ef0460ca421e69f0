package com.naver.zentemex.analytics

/**
 * Stateless adapter that forwards a snapshot to the reset callback, usable as a plain
 * listener-and-snapshot function.
 */
internal object AnalyticsCollectorReset
    : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        return listener.onReset(snapshot)
    }
}
