package com.naver.vapp.ui.channeltab.my

import io.reactivex.functions.Consumer

/**
 * Errors from unpinning a post are ignored without any feedback.
 */
object ChannelMyFragmentUnpinPost2: Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
    }
}
