package com.naver.vapp.model.live

import androidx.annotation.Keep
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.store.main.Stick
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so a JSON object missing any of them still parses.
 */
@Keep
@JsonClass(generateAdapter = true)
data class OnAirStatusModel(
    val videoSeq: Long = 0L,
    val status: LiveStatusType = LiveStatusType.ENDED,
    val commentCount: Long = 0L,
    val likeCount: Long = 0L,
    val watchedCount: Long = 0L,
    val lightSticks: List<Stick> = ArrayList(),
)
