package com.naver.vapp.ui.channeltab.channelhome.chat

import io.reactivex.functions.Consumer

/**
 * Errors from the coach-mark stream are dropped silently.
 */
private object ChannelHomeCoachMarkErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // do nothing.
    }
}
