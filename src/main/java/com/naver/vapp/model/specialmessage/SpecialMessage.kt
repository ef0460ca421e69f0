package com.naver.vapp.model.specialmessage

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Attachments
import com.naver.vapp.model.vfan.post.Thumbnail
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi fills absent JSON fields from these defaults, but an explicit JSON null still yields null
 * for the nullable ones, so readers must handle both.
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class SpecialMessage(
    val messageId: Long,
    val status: SpecialMessageStatus? = SpecialMessageStatus.UNKNOWN,
    val reservation: SpecialMessageReservation? = null,
    val author: Member,
    val push: SpecialMessagePush? = null,
    val title: String = "",
    val body: String = "",
    val attachments: Attachments? = null,
    val link: SpecialMessageLink? = null,
    val advertise: Boolean? = false,
    val thumbnail: Thumbnail? = null,
    val availableActions: List<SpecialMessageAvailableActions?>? = emptyList(),
    val publishAt: Long? = 0L,
    val canceledAt: Long? = 0L,
    val publishCount: Long? = 0L,
    val readCount: Long? = 0L,
    var isViewerRead: Boolean? = true
) : Parcelable {
    companion object {
        /**
         * Comma-separated field names for list requests; isViewerRead is included so list rows can
         * show read state without loading the full message.
         */
        const val LIST_FIELDS = "messageId,author,title,publishAt,thumbnail,isViewerRead"

        /**
         * Field-set identifiers sent with requests; list and single-message fetches use different
         * sets.
         */
        const val LIST_FIELD_SET = "mySpecialMessageBoxList_V1"
        const val END_FIELD_SET = "mySpecialMessage_V1"
    }
}
