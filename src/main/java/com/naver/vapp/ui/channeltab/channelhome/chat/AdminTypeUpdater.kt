package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.comment.ChannelCommentInfo
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.getCboxAdminType
import io.reactivex.functions.Consumer

class AdminTypeUpdater(private val model: CommentModel) : Consumer<ChannelCommentInfo> {
    override fun accept(info: ChannelCommentInfo) {
        // Does nothing when the comment has no extension; a null role sets the admin type to null.
        model.extension?.let { it.at = info.userChannelRole?.getCboxAdminType() }
    }
}
