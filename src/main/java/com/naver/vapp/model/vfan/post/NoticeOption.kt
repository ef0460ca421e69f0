package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 게시글의 공지 정보와 공지 여부를 담는 옵션입니다.
 *
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class NoticeOption(
    var notice: Notice?,
    var noticeStatus: Boolean = false
) : Parcelable
