package com.naver.vapp.model.vfan.comment

/**
 * One page of a chat's attachments: the attachments in [data] and the cursors of the pages
 * before and after it in [paging].
 */
data class ChatAttachmentResult(
    val data: List<ChatAttachment> = emptyList(),
    val paging: ChatAttachmentPaging
)
