package com.naver.vapp.ui.playback.widget

/**
 * A single reset entry point for widgets that can be returned to a starting state.
 */
interface ResetCallable {
    fun reset()
}
