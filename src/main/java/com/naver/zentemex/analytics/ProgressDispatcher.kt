package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance forwards every progress tick with the caller's snapshot.
 */
object ProgressDispatcher : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) =
        listener.onProgress(snapshot)
}
