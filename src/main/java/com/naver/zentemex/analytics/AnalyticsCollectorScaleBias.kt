package com.naver.zentemex.analytics

/**
 * Stateless adapter that forwards a snapshot to the scale-bias callback, usable as a plain
 * listener-and-snapshot function.
 */
internal object AnalyticsCollectorScaleBias
    : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        return listener.onScaleBiasChanged(snapshot)
    }
}
