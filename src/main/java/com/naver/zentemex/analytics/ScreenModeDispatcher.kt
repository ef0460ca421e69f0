package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance forwards every screen-mode change with the caller's snapshot.
 */
object ScreenModeDispatcher : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) =
        listener.onScreenModeChanged(snapshot)
}
