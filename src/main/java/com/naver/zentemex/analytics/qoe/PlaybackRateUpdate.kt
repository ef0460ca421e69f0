package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.analytics.EventSnippet

class PlaybackRateUpdate(private val snippet: EventSnippet) : (Event) -> Unit {
    /**
     * The speed is read from the snippet when this runs, not when it is built.
     */
    override operator fun invoke(event: Event) = event.playbackRate(snippet.playbackSpeed)
}
