package com.naver.vapp.ui.playback

/**
 * Delay values used by playback UI code.
 */
object PlaybackConstants {
    /**
     * Milliseconds, so 250 is a quarter of a second.
     */
    const val DELAY_MILLIS = 250L
}
