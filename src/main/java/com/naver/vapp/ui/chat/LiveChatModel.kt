package com.naver.vapp.ui.chat

import android.content.Context

import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.ui.commentv2.CommentViewV2

class LiveChatModel(val commentModel: CommentModel, private val context: Context)
    : CommentViewV2.DefaultModel(commentModel, context) {
    /**
     * Builds a new wrapper around the same comment model and context.
     */
    fun copy(): LiveChatModel {
        return LiveChatModel(commentModel, context)
    }

    /**
     * These getters read fields of the base class's comment object.
     */
    fun getCommentNo3(): Long {
        return comment.commentNo
    }

    fun isIgnorePaging3(): Boolean {
        return comment.ignorePaging
    }

    fun getWriteUserSeq3(): Int {
        return comment.writeUserSeq
    }

}
