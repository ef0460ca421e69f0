package com.naver.zentemex.analytics

import com.naver.zentemex.player.quality.Track

/**
 * Forwards the new input track as is; the same track reference is shared by every listener
 * invoked.
 */
class ConcatenatedAnalyticsOnDecoderInputFormatChanged(private val track: Track) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDecoderInputFormatChanged(snapshot, track)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
