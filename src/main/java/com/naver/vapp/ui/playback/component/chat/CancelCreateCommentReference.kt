package com.naver.vapp.ui.playback.component.chat

import com.naver.vapp.ui.post.comment.CommentViewModel

/**
 * Function wrapper that cancels comment creation on the view model.
 */
class CancelCreateCommentReference(
    private val model: CommentViewModel
) : () -> Unit {

    fun cancelCreateComment2() {
        model.cancelPendingRequest()
    }

    override fun invoke() = cancelCreateComment2()
}
