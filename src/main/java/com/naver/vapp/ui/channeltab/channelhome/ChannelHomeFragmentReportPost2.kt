package com.naver.vapp.ui.channeltab.channelhome

import io.reactivex.functions.Consumer

/**
 * Errors from the report call are consumed with no effect.
 */
object ChannelHomeFragmentReportPost2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
