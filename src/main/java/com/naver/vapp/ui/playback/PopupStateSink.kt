package com.naver.vapp.ui.playback

import io.reactivex.functions.Function

object PopupStateSink : Function<Boolean, Unit> {

    /**
     * Drops the value, so subscribers see only that an emission happened.
     */
    override fun apply(it: Boolean) {
        // sink
    }
}
