package com.naver.zentemex.analytics.qoe

/**
 * The mode string is passed through unchanged and is not checked here.
 */
class PlayModeUpdate(private val mode: String) : (Event) -> Unit {
    override operator fun invoke(event: Event) = event.playMode(mode)
}
