package com.naver.vapp.ui.channeltab.my

import io.reactivex.functions.Consumer

/**
 * Errors from deleting a bookmark are ignored, leaving the post flag unchanged.
 */
object ChannelMyFragmentDeleteBookmark2: Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
    }
}
