package com.naver.vapp.model.vfan.comment

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AttachmentInfo(
    val audio: ChatAudio? = null,
    val photo: ChatPhoto? = null,
) : Parcelable {
    /**
     * Audio wins when both are set, so an object carrying both reports AUDIO.
     */
    val attachmentType: ChatAttachmentType
        get() =
            when {
                audio != null -> ChatAttachmentType.AUDIO
                photo != null -> ChatAttachmentType.PHOTO
                else -> ChatAttachmentType.UNKNOWN
            }

    /**
     * Same precedence as attachmentType; neither set yields an empty string.
     */
    fun parseCboxAttachmentType(): String =
        when {
            audio != null -> "a"
            photo != null -> "p"
            else -> ""
        }
}
