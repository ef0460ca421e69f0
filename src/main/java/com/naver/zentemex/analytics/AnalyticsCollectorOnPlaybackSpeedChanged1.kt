package com.naver.zentemex.analytics

/**
 * Stateless singleton that forwards only the snapshot to the listener.
 */
internal object AnalyticsCollectorOnPlaybackSpeedChanged1 : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatchPlaybackSpeedChanged(listener, snapshot)
    }

    fun dispatchPlaybackSpeedChanged(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPlaybackSpeedChanged(snapshot)
    }
}
