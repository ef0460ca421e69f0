package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.vfan.comment.ChatAttachment
import io.reactivex.functions.Function

class ChatAttachmentsToComments(private val list: MutableList<CommentModel>) : Function<MutableList<ChatAttachment>, MutableList<CommentModel>> {
    /**
     * Ignores the fetched attachments and returns the same list instance, which is expected to be
     * filled in elsewhere beforehand.
     */
    override fun apply(it: MutableList<ChatAttachment>): MutableList<CommentModel> = list
}
