package com.naver.vapp.ui.channeltab.channelhome

import io.reactivex.functions.Action

/**
 * Completion of the report call needs no follow-up action.
 */
object ChannelHomeFragmentReportPost1 : Action {
    override fun run() {}
}
