package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance forwards every display-mode change with the caller's snapshot.
 */
object DisplayModeDispatcher : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) =
        listener.onDisplayModeChanged(snapshot)
}
