package com.naver.vapp.model.vfan.post.event

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 구버전 API에서 쓰는 모델. use [MyEventApplicant]
 */
@Keep
@Deprecated("구버전 API에서 쓰는 모델. use MyEventApplicant")
@JsonClass(generateAdapter = true)
data class MyEventComment(
    val userSeq: String,
    val applyAt: String,
    val nickName: String,
    val profileImg: String,
    val applyStatus: ApplyStatus = ApplyStatus.UNKNOWN,
    val winStatus: WinStatus? = WinStatus.UNKNOWN
): EventItem
