package com.naver.zentemex.analytics.qoe

internal class ViewportWidthChange(private val width: Int) {
    fun applyViewportWidth(event: Event) {
        // Sets only viewport width; viewport height is applied separately.
        event.viewportWidth(width)
    }
}
