package com.naver.vapp.model.live

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 리허설 방송 파라미터
 */
@Keep
@JsonClass(generateAdapter = true)
data class RehearsalParam(
    val channelCode: String,
    val boardId: Long,
    val title: String,
    val thumbnail: String? = null,
    val preset: String,
    val screenOrientation: String
)
