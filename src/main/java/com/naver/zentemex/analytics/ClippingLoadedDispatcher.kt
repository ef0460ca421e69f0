package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

/**
 * The event must be an AnalyticsEvent.ClippingLoaded; any other subtype fails with
 * ClassCastException when invoked.
 */
class ClippingLoadedDispatcher(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onClippingLoaded(
            eventSnippet = snapshot,
            realDurationMs = (event as AnalyticsEvent.ClippingLoaded).realDurationMs
        )
    }
}
