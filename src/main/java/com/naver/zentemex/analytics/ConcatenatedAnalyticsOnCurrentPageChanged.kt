package com.naver.zentemex.analytics

/**
 * Stateless singleton; page details are expected in the snapshot, as no arguments are captured.
 */
object ConcatenatedAnalyticsOnCurrentPageChanged : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onCurrentPageChanged(snapshot)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
