package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance replays progress ticks to any listener.
 */
object ConcatenatedAnalyticsOnProgress1 : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onProgress(snapshot)
    }
}
