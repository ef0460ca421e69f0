package com.naver.zentemex.analytics

import com.naver.zentemex.player.quality.Track

/**
 * Passes only the track bitrate, while mimeType stays nullable and is forwarded as given.
 */
internal class AnalyticsCollectorOnDecoderInputFormatChanged2(
    private val track: Track,
    private val mimeType: String
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        notifyAudioFormatChanged(listener, snapshot)
    }

    fun notifyAudioFormatChanged(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onAudioFormatChanged(snapshot, track.bitrate, mimeType)
    }
}
