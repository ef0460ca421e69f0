package com.naver.zentemex.analytics

import com.naver.zentemex.player.quality.Track

/**
 * Carries the track with its start and end times in milliseconds, forwarded exactly as given at
 * construction.
 */
class ConcatenatedAnalyticsOnDownstreamChanged(
        private val track: Track,
        private val trackStartMs: Long,
        private val trackEndMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDownstreamChanged(snapshot, track, trackStartMs, trackEndMs)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
