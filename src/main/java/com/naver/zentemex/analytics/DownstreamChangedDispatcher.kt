package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

/**
 * The event must be an AnalyticsEvent.DownstreamChanged; any other subtype fails with
 * ClassCastException when invoked.
 */
class DownstreamChangedDispatcher(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDownstreamChanged(
            eventSnippet = snapshot,
            downstreamOpened = (event as AnalyticsEvent.DownstreamChanged).track,
            startTime = event.startTimeMs,
            endTime = event.endTimeMs
        )
    }
}
