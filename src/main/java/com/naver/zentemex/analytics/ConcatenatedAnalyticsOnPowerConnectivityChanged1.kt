package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance replays power connectivity changes to any listener.
 */
object ConcatenatedAnalyticsOnPowerConnectivityChanged1 : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPowerConnectivityChanged(snapshot)
    }
}
