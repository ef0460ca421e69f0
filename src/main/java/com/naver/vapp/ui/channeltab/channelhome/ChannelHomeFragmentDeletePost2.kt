package com.naver.vapp.ui.channeltab.channelhome

import io.reactivex.functions.Consumer

/**
 * Errors from the delete-post call are consumed with no effect.
 */
object ChannelHomeFragmentDeletePost2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
