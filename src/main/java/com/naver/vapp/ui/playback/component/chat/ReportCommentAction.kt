package com.naver.vapp.ui.playback.component.chat

import io.reactivex.functions.Action

/**
 * Action that does nothing when it runs.
 */
object ReportCommentAction : Action {
    override fun run() = Unit
}
