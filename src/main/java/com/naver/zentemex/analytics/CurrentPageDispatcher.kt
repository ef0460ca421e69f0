package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance forwards every current-page change with the caller's snapshot.
 */
object CurrentPageDispatcher : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) =
        listener.onCurrentPageChanged(snapshot)
}
