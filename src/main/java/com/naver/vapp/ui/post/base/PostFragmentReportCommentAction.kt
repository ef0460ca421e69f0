package com.naver.vapp.ui.post.base

import io.reactivex.functions.Action

/**
 * A completed comment report needs no follow-up here.
 */
object PostFragmentReportCommentAction : Action {
    override fun run() {
        // do nothing
    }
}
