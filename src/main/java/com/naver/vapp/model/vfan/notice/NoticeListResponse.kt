package com.naver.vapp.model.vfan.notice

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming or removing this class, whose property names must match the
 * JSON keys.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class NoticeListResponse(
    val labels: Labels?,
    val noticeList: List<Notice>?,
    val noticeParam: NoticeParam?
) : Parcelable
