package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance replays quality change starts to any listener.
 */
object ConcatenatedAnalyticsOnQualityChangeStarted1 : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onQualityChangeStarted(snapshot)
    }
}
