package com.naver.vapp.ui.channeltab.channelhome.chat

import io.reactivex.functions.Consumer

/**
 * Ignores the error entirely, so a failed coach-mark text shows nothing.
 */
private object ChannelHomeCoachMarkTextErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
