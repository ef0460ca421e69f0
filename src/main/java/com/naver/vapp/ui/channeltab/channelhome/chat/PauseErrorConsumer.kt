package com.naver.vapp.ui.channeltab.channelhome.chat

import io.reactivex.functions.Consumer

object PauseErrorConsumer : Consumer<Throwable> {
    /**
     * Pause failures are ignored rather than reported.
     */
    override fun accept(t: Throwable) {
        // No-op
    }
}
