package com.naver.vapp.model.vfan.notice

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * All three fields are nullable, so a response missing any key still parses.
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Keep
data class NoticeResponse(
        val labels: Labels?,
        val notice: Notice?,
        val noticeParam: NoticeParam?
) : Parcelable
