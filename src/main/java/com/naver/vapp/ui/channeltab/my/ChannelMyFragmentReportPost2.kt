package com.naver.vapp.ui.channeltab.my

import io.reactivex.functions.Consumer

/**
 * Errors from reporting a post are ignored without any feedback.
 */
object ChannelMyFragmentReportPost2: Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
    }
}
