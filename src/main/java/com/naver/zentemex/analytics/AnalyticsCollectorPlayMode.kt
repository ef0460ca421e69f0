package com.naver.zentemex.analytics

/**
 * Stateless adapter that forwards a snapshot to the play-mode callback, usable as a plain
 * listener-and-snapshot function.
 */
internal object AnalyticsCollectorPlayMode
    : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        return listener.onPlayModeChanged(snapshot)
    }
}
