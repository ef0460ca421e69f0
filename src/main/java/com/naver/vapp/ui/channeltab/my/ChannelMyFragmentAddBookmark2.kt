package com.naver.vapp.ui.channeltab.my

import io.reactivex.functions.Consumer

/**
 * Errors from adding a bookmark are ignored, leaving the post flag unchanged.
 */
object ChannelMyFragmentAddBookmark2: Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
    }
}
