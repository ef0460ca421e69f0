package com.naver.vapp.model.comment

import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.model.vfan.comment.ChatAttachmentType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CboxAttachment(
    var i: String?,
    var t: String?) {

    companion object {
        /**
         * The same letters are read back as PHOTO and AUDIO by ChatType.parseCboxCommentType, so
         * change both together.
         */
        const val CBOX_PHOTO_ATTACHMENT_TYPE = "p"
        const val CBOX_AUDIO_ATTACHMENT_TYPE = "a"
    }

    /**
     * Maps a chat attachment kind to its one-letter code; any kind other than photo or audio
     * yields an empty string.
     */
    fun parseAttachmentType(attachment: ChatAttachment): String {
        return when (attachment.attachmentInfo.attachmentType) {
            ChatAttachmentType.PHOTO -> CBOX_PHOTO_ATTACHMENT_TYPE
            ChatAttachmentType.AUDIO -> CBOX_AUDIO_ATTACHMENT_TYPE
            else -> ""
        }
    }
}
