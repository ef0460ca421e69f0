package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

/**
 * Accepts any AnalyticsEvent subtype without casting, so listeners receive events no dedicated
 * dispatcher handles.
 */
class UndeliveredAnalyticsEventDispatcher(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit =
        listener.onUndeliveredAnalyticsEvent(snapshot, event)
}
