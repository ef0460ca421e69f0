package com.naver.zentemex.analytics.qoe

internal class VideoTrackNumberChange(private val trackNumber: Int) {
    fun applyVideoTrackNumber(event: Event) {
        // Passes the stored track number through to the event unchanged.
        event.videoTrackNumber(trackNumber)
    }
}
