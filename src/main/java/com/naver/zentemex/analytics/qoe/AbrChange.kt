package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.analytics.EventSnippet

internal class AbrChange(private val snippet: EventSnippet) {
    fun applyAbr(event: Event) {
        // A missing current video track counts as non-adaptive, so abr is reported false rather
        // than left unset.
        event.abr(snippet.currentVideoTrack?.isAdaptive ?: false)
    }
}
