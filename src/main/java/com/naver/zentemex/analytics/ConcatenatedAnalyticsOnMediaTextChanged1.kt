package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance replays media text changes to any listener.
 */
object ConcatenatedAnalyticsOnMediaTextChanged1 : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onMediaTextChanged(snapshot)
    }
}
