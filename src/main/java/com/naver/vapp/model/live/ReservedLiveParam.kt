package com.naver.vapp.model.live

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 예약 방송 송출 파라미터
 */
@Keep
@JsonClass(generateAdapter = true)
data class ReservedLiveParam(
    val title: String,
    val screenOrientation: String,
    val streamName: String,
    val channelCode: String,
    val boardId: Long,
    val thumb: String? = null)
