package com.naver.zentemex.analytics

import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.player.quality.VideoTrack

internal class AnalyticsCollectorOnDecoderInputFormatChanged3(
    private val track: Track,
    private val mimeType: String
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        notifyVideoFormatChanged(listener, snapshot)
    }

    /**
     * The cast to VideoTrack throws ClassCastException for any other Track subtype; build this
     * only with video tracks.
     */
    fun notifyVideoFormatChanged(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onVideoFormatChanged(snapshot, track.bitrate, mimeType, (track as VideoTrack).frameRate)
    }
}
