package com.naver.vapp.ui.channeltab.channelhome

import io.reactivex.functions.Consumer

/**
 * Errors from the unpin call are consumed with no effect.
 */
object ChannelHomeFragmentUnpinPost2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
