package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.vfan.comment.ChatAttachment
import io.reactivex.functions.Consumer

class AttachmentMatcher(private val list: MutableList<CommentModel>) : Consumer<ChatAttachment> {
    override fun accept(attachment: ChatAttachment) {
        // Only the first comment whose attachment id matches gets the attachment; unmatched
        // attachments are dropped.
        list.firstOrNull { it.extension?.att?.i == attachment.attachmentId }?.attachment = attachment
    }
}
