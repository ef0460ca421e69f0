package com.naver.zentemex.analytics

/**
 * Stateless singleton: one shared instance serves every background notification, since no
 * arguments need capturing.
 */
object ConcatenatedAnalyticsOnBackground : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBackground(snapshot)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
