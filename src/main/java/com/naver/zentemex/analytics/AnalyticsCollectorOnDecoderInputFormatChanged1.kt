package com.naver.zentemex.analytics

import com.naver.zentemex.player.quality.Track

/**
 * Forwards the captured track unchanged, together with the snapshot supplied when the callback
 * runs.
 */
internal class AnalyticsCollectorOnDecoderInputFormatChanged1(
    private val track: Track
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        notifyDecoderInputFormatChanged(listener, snapshot)
    }

    fun notifyDecoderInputFormatChanged(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDecoderInputFormatChanged(snapshot, track)
    }
}
