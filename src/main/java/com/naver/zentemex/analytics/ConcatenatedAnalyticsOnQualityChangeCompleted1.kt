package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance replays quality change completion to any listener.
 */
object ConcatenatedAnalyticsOnQualityChangeCompleted1 : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onQualityChangeCompleted(snapshot)
    }
}
