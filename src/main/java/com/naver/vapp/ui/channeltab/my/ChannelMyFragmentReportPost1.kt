package com.naver.vapp.ui.channeltab.my

import io.reactivex.functions.Action

/**
 * Nothing happens locally when a report completes.
 */
object ChannelMyFragmentReportPost1: Action {
    override fun run() {
    }
}
