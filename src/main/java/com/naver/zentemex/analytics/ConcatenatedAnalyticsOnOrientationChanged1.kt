package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance replays orientation changes to any listener.
 */
object ConcatenatedAnalyticsOnOrientationChanged1 : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onOrientationChanged(snapshot)
    }
}
