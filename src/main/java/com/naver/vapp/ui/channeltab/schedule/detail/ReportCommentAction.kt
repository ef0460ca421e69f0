package com.naver.vapp.ui.channeltab.schedule.detail

import io.reactivex.functions.Action

/**
 * Completion action that does nothing.
 */
object ReportCommentAction : Action {
    override fun run() {
    }
}
