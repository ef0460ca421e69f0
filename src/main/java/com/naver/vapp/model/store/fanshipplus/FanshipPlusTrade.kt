package com.naver.vapp.model.store.fanshipplus

import androidx.annotation.Keep
import com.naver.vapp.model.TermsAgree
import com.squareup.moshi.JsonClass

/**
 * Only tradeSeq is required; every other field may be absent from the JSON and then takes its
 * default, so list fields are empty rather than null unless the JSON sends an explicit null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class FanshipPlusTrade(
    val tradeSeq: Long, // 이용권 교환 seq
    val ticket: FanshipPlusTicket? = null, // 이용권
    val userRightInventory: FanshipPlusUserRightInventory? = null, // 유저 이용권 Inventory
    val userAgreedTermsList: List<TermsAgree>? = emptyList(), // 유저가 동의한 약관 정보 리스트
    val goodsDelivery: GoodsDelivery? = null, // goods 정책 정보
    val couponList: List<FanshipPlusCoupon>? = emptyList(), // 이용권 정보에 첨부된 쿠폰 리스트
    val benefitBadge: List<String>? = emptyList(), // 딱지 표시
    val preSaleTicketList: List<PreSaleTicket>? = emptyList() // Pre-sale 타켓이 걸려있는 이용권 리스트
)
