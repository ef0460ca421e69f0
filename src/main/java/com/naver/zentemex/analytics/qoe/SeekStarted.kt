package com.naver.zentemex.analytics.qoe

internal class SeekStarted(private val mediaTime: Long) {
    fun applySeekStarted(event: Event) {
        // Media time is recorded before the seeking flag is set, so the event carries the seek
        // start position.
        event.mediaTime = mediaTime
        event.seeking(true)
    }
}
