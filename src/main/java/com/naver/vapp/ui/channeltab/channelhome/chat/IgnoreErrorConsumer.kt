package com.naver.vapp.ui.channeltab.channelhome.chat

import io.reactivex.functions.Consumer

/**
 * Swallows every error so a subscription does not fall back to the global Rx error handler.
 */
object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        /* no-op */
    }
}
