package com.naver.zentemex.analytics

/**
 * Stateless, so one shared instance replays playback speed changes to any listener.
 */
object ConcatenatedAnalyticsOnPlaybackSpeedChanged1 : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPlaybackSpeedChanged(snapshot)
    }
}
