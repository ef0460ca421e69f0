package com.naver.zentemex.analytics.qoe

internal class ViewportHeightChange(private val height: Int) {
    fun applyViewportHeight(event: Event) {
        // Sets only viewport height; viewport width is applied separately.
        event.viewportHeight(height)
    }
}
