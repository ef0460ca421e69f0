package com.naver.vapp.model.vfan.comment

/**
 * Kind of a chat attachment, see [AttachmentInfo.attachmentType].
 */
enum class ChatAttachmentType {
    PHOTO,
    AUDIO,
    UNKNOWN
}
