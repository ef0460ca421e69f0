package com.naver.zentemex.analytics.qoe

internal class VolumeChange(private val volume: Int) {
    fun applyVolume(event: Event) {
        // Passes the stored volume through to the event as an integer.
        event.volume(volume)
    }
}
