package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

/**
 * The event must be an AnalyticsEvent.LiveTimeUpdated; any other subtype fails with
 * ClassCastException when invoked.
 */
class LiveTimeUpdatedDispatcher(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onLiveTimeUpdated(
            eventSnippet = snapshot,
            realTimeMs = (event as AnalyticsEvent.LiveTimeUpdated).realTime,
            approximateTime = event.approximateTime
        )
    }
}
