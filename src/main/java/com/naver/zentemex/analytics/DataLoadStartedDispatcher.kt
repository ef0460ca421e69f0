package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

/**
 * The event must be an AnalyticsEvent.LoadStared; any other subtype fails with ClassCastException
 * when invoked.
 */
class DataLoadStartedDispatcher(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDataLoadStarted(
            eventSnippet = snapshot,
            uri = (event as AnalyticsEvent.LoadStared).uri
        )
    }
}
