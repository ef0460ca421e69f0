package com.naver.vapp.model.store.fanshipplus

import androidx.annotation.Keep
import com.naver.vapp.model.MyFanship
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FanshipPlusCoupon(
        val ticketId: String? = null,
        val description: String? = null, // 쿠폰 설명
        val descriptionEn: String? = null, // 쿠폰 설명영문
        val startAt: Long? = 0L, // 쿠폰 유효 시작 시간
        val endAt: Long? = 0L, // 쿠폰 유효 종료 시간
        val scheme: String? = "",
        val type: MyFanship.CouponType? = null, // 쿠폰타입
        val accent: String? = null,
        val used: Boolean? = false, // 쿠폰 사용 여부
)
