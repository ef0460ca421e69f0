package com.naver.vapp.model.store.fanshipplus

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * All three times are required, so a missing one fails parsing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class FanshipPlusUserRightInventory(
    val rightStartAt: Long, // 이용권 이용가능 시작 일자
    val rightExpireAt: Long, // 이용권 이용가능 만료 일자
    val rightEndAt: Long, // 이용권 프로모션 종료 일자
)
