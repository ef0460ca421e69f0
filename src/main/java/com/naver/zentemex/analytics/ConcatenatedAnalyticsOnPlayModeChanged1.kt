package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance replays play mode changes to any listener.
 */
object ConcatenatedAnalyticsOnPlayModeChanged1 : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPlayModeChanged(snapshot)
    }
}
