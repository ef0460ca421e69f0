package com.naver.vapp.ui.playback

import io.reactivex.functions.Function

object ResizeActionMapper : Function<PlaybackContext.Action, Boolean> {

    /**
     * Throws ClassCastException if enabled is null or not a Boolean.
     */
    override fun apply(it: PlaybackContext.Action): Boolean = it.enabled as Boolean
}
