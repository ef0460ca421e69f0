package com.naver.zentemex.analytics.qoe

internal class VideoHeightChange(private val height: Int) {
    fun applyVideoHeight(event: Event) {
        // Sets only the height; width arrives through its own change object.
        event.videoHeight(height)
    }
}
