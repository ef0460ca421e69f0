package com.naver.zentemex.analytics

/**
 * Stateless, so a single shared instance serves every live status event.
 */
object ConcatenatedAnalyticsOnLiveStatusChanged1 : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onLiveStatusChanged(snapshot)
    }
}
