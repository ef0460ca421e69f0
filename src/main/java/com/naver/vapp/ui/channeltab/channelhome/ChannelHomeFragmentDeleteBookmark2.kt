package com.naver.vapp.ui.channeltab.channelhome

import io.reactivex.functions.Consumer

/**
 * Errors from the delete-bookmark call are consumed with no effect.
 */
object ChannelHomeFragmentDeleteBookmark2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
