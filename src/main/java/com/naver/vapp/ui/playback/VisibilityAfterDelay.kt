package com.naver.vapp.ui.playback

import io.reactivex.functions.Function

class VisibilityAfterDelay(private val visible: Boolean) : Function<Long, Boolean> {

    /**
     * Ignores the timer tick and emits the value fixed at construction.
     */
    override fun apply(it: Long): Boolean = visible
}
