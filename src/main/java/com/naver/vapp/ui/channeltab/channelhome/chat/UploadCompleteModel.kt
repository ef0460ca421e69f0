package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.vfan.comment.ChatAttachment

/**
 * Pairs an uploaded attachment with the pending comment number it belongs to, which may be null.
 */
data class UploadCompleteModel(
    val attachment: ChatAttachment,
    val pendingCommentNo: Long?
)
