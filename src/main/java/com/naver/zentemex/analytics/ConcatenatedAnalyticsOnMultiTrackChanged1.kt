package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance replays multi-track changes to any listener.
 */
object ConcatenatedAnalyticsOnMultiTrackChanged1 : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onMultiTrackChanged(snapshot)
    }
}
