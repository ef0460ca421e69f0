package com.naver.vapp.ui.channeltab.channelhome.chat

import io.reactivex.functions.Consumer

/**
 * Swallows timer errors so the auto-scroll stream ends without a crash.
 */
private object ChannelHomeAutoScrollTimerErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // do nothing.
    }
}
