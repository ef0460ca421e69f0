package com.naver.zentemex.analytics.qoe

internal class VideoWidthChange(private val width: Int) {
    fun applyVideoWidth(event: Event) {
        // Sets only the width; height arrives through its own change object.
        event.videoWidth(width)
    }
}
