package com.naver.vapp.ui.chat

import androidx.databinding.ViewDataBinding
import com.naver.vapp.base.groupie.SimpleBindableItem

/**
 * Every accessor reads comment, which is lateinit, so setCommentModel must run before the item is
 * bound, queried or asked for its id.
 */
abstract class ChatMinimizedBindable(layoutResId: Int) : SimpleBindableItem<ViewDataBinding>(layoutResId) {
    lateinit var comment : Comment

    val currentComment: Comment
        get() = comment

    val commentNo: Long
        get() = comment.comment.commentNo

    fun getWriteUserSeq() : Int = comment.comment.writeUserSeq

    fun ignorePaging() : Boolean = comment.comment.ignorePaging

    fun setCommentModel(model: Comment) {
        comment = model
    }

    /**
     * The id is the comment number, so two items with the same commentNo count as one item for
     * stable ids and diffing.
     */
    override fun getId(): Long {
        return comment.comment.commentNo
    }
}
