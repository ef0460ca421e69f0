package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

/**
 * The captured event is handed to each listener together with that listener's snippet.
 */
class ConcatenatedAnalyticsOnUndeliveredAnalyticsEvent(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onUndeliveredAnalyticsEvent(eventSnippet, event)
    }
}
