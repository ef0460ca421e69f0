package com.naver.zentemex.analytics.qoe

internal class ScreenModeChange(private val screenMode: String) {
    fun applyScreenMode(event: Event) {
        // Copies the stored screen mode onto the event when applied.
        event.screenMode(screenMode)
    }
}
