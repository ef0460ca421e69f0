package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.analytics.EventSnippet

class InitUpdate(
    private val snippet: EventSnippet,
    private val live: Boolean
) : (Event) -> Unit {
    override operator fun invoke(event: Event) {
        // Time and position are reset to the snippet start and 0 before the live or play API call
        // records them.
        event.logTime = snippet.startTimeMs
        event.mediaTime = 0L
        if (live) event.liveApi() else event.playApi()
    }
}
