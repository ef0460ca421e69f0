package com.naver.vapp.ui.chat

import android.content.Context
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.ui.commentv2.CommentViewV2

/**
 * Shortcut getters that read straight through to the wrapped CommentModel. Nothing is copied, so
 * values follow the model.
 */
class Comment(model: CommentModel, context: Context) : CommentViewV2.DefaultModel(model, context) {
    val commentNo: Long
        get() = comment.commentNo

    val ignorePaging: Boolean
        get() = comment.ignorePaging

    val writeUserSeq: Int
        get() = comment.writeUserSeq

}
