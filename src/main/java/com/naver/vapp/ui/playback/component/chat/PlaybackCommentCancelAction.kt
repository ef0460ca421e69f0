package com.naver.vapp.ui.playback.component.chat

import com.naver.vapp.ui.post.comment.CommentViewModel

/**
 * Invoking this only cancels comment creation on the given model.
 */
class PlaybackCommentCancelAction(private val model: CommentViewModel) : () -> Unit {
    override fun invoke() {
        model.cancelPendingRequest()
    }
}
