package com.naver.vapp.ui.channeltab.channelhome

import io.reactivex.functions.Consumer

/**
 * Errors from the add-bookmark call are consumed with no effect.
 */
object ChannelHomeFragmentAddBookmark2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
