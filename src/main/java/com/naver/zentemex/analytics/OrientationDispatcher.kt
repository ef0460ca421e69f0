package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance forwards every orientation change with the caller's snapshot.
 */
object OrientationDispatcher : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) =
        listener.onOrientationChanged(snapshot)
}
