package com.naver.vapp.ui.post.base

import com.naver.vapp.ui.post.comment.CommentViewModel

/**
 * Invoking this cancels the comment being created on the given model.
 */
class PostFragmentCancelCreateComment(private val model: CommentViewModel) : Function0<Unit> {
    override fun invoke() {
        cancelCreateComment3()
    }

    fun cancelCreateComment3() {
        model.cancelPendingRequest()
    }
}
