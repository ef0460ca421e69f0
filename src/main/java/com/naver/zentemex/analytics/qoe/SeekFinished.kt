package com.naver.zentemex.analytics.qoe

internal object SeekFinished {
    fun applySeekFinished(event: Event) {
        // Clears the seeking flag set by SeekStarted; media time is left as it was.
        event.seeking(false)
    }
}
