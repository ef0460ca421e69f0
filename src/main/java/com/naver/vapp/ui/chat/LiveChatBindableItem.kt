package com.naver.vapp.ui.chat

import androidx.databinding.ViewDataBinding
import com.naver.vapp.base.groupie.SimpleBindableItem

/**
 * The comment must be set before getId or bind is used, or reading the lateinit property throws.
 */
abstract class LiveChatBindableItem(layoutId: Int) : SimpleBindableItem<ViewDataBinding>(layoutId) {

    lateinit var comment: LiveChatModel

    val commentChecked: LiveChatModel
        get() = comment

    val commentNo: Long
        get() = comment.comment.commentNo

    /**
     * The comment number is the stable item id, so two items with the same number are treated as
     * the same item.
     */
    override fun getId(): Long {
        return comment.comment.commentNo
    }

    val writeUserSeq: Int
        get() = comment.comment.writeUserSeq

    val isIgnorePaging: Boolean
        get() = comment.comment.ignorePaging

    fun updateComment(model: LiveChatModel) {
        comment = model
    }
}
