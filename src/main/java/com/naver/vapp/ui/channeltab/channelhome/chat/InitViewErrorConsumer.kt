package com.naver.vapp.ui.channeltab.channelhome.chat

import io.reactivex.functions.Consumer

/**
 * No-op consumer when exception occurs
 */
object InitViewErrorConsumer : Consumer<Throwable> {
    /**
     * Errors from view setup are swallowed, so the stream fails without crashing.
     */
    override fun accept(t: Throwable) {
        // No-op
    }
}
