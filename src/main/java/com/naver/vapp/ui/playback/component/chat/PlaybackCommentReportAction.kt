package com.naver.vapp.ui.playback.component.chat

import io.reactivex.functions.Action

/**
 * Runs nothing when invoked.
 */
object PlaybackCommentReportAction : Action {
    override fun run() {
    }
}
