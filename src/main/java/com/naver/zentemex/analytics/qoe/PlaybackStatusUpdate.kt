package com.naver.zentemex.analytics.qoe

/**
 * The status string is passed through unchanged and is not checked here.
 */
class PlaybackStatusUpdate(private val status: String) : (Event) -> Unit {
    override operator fun invoke(event: Event) = event.playbackStatus(status)
}
