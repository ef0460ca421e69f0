package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.player.ZenteMexException

internal class ErrorReport(private val error: ZenteMexException) {
    fun applyError(event: Event) {
        // Attaches the player exception to the event when applied.
        event.error(error)
    }
}
