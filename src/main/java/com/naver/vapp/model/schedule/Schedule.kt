package com.naver.vapp.model.schedule

import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.Photo
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
@JsonClass(generateAdapter = true)
data class Schedule constructor(
    var type: ScheduleType = ScheduleType.NORMAL,
    var title: String = "",
    var startAt: Long = 0,
    var timezoneId: String = "",
    var timeUsing: Boolean = false,
    var commentWritable: Boolean = false,
    var notificationSending: Boolean = true,
    var alarm: Alarm? = null,
    var postId: String? = null,
    var videoSeq: String? = null,
    var emotionCount: Long = 0,
    var commentCount: Long = 0,
    var writtenIn: String? = null,
    var scheduleId: String? = null,
    var location: Location? = null,
    var description: String? = "",
    var photos: List<Photo>? = null,
    var author: Member? = null,
    var lastModifierMember: Member? = null,
    var officialVideo: OfficialVideo? = null,
    var availableActions: List<AvailableAction>? = null,
    var channel: ChannelInfo? = null,
    var viewerEmotionId: String? = null
) : Parcelable {
    companion object {
        /**
         * Field names are sent as strings, so renaming a property here needs matching constant
         * changes.
         */
        const val FIELD_COMMENT_WRITABLE = "commentWritable"
        /**
         * The %s is filled with String.format, so a language code "ko" yields
         * description.translate("ko").
         */
        const val FIELD_DESCRIPTION_TRANSLATE = "description.translate(\"%s\")"
        const val FIELD_LOCATION_TRANSLATE = "location.translate(\"%s\")"
        const val FIELD_TITLE_TRANSLATE = "title.translate(\"%s\")"
    }

}
