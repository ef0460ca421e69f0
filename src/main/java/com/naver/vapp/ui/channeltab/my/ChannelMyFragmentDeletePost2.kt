package com.naver.vapp.ui.channeltab.my

import io.reactivex.functions.Consumer

/**
 * Errors from deleting a post are ignored without any feedback.
 */
object ChannelMyFragmentDeletePost2: Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
    }
}
