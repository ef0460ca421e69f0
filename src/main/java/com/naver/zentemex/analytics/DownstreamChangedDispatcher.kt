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
            track = (event as AnalyticsEvent.DownstreamChanged).track,
            startTimeMs = event.startTimeMs,
            endTimeMs = event.endTimeMs
        )
    }
}
