package com.naver.vapp.ui.channeltab.my

import io.reactivex.functions.Consumer

/**
 * Errors from deleting a comment are ignored without any feedback.
 */
object ChannelMyFragmentDeleteComment2: Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
    }
}
