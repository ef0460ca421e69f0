package com.naver.vapp.ui.chat

import android.content.Context

import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.extension.mine
import com.naver.vapp.shared.rx.ObservableValue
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
    /**
     * Read by ChatItemViewModel: the photo attachment's URL, whether the current user wrote the
     * comment, its send state, and the writer's profile user id. CommentModel carries no link for
     * a chat, so linkUrl is null.
     */
    val imageUrl: String?
        get() = comment.attachment?.url

    val linkUrl: String?
        get() = null

    val isMine: Boolean
        get() = comment.mine

    val state: ObservableValue<Int>
        get() = stateObservable

    val userId: String?
        get() = comment.profileUserId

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
