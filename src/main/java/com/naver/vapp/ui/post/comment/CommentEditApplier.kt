package com.naver.vapp.ui.post.comment

import com.naver.vapp.model.vfan.comment.Comment

object CommentEditApplier {

    /**
     * Copies only the edited fields onto the existing object, so items holding old see the change.
     */
    fun applyEdit(old: Comment, comment: Comment) {
        // The translation is turned off because it no longer matches the new body.
        if (old.isTranslatedShowing) {
            old.isTranslatedShowing = false
        }
        old.body = comment.body
        old.sticker = comment.sticker
        old.commentCount = comment.commentCount
        old.emotionCount = comment.emotionCount
        old.viewerEmotionId = comment.viewerEmotionId
    }
}
