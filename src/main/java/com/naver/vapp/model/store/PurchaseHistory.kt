package com.naver.vapp.model.store

import com.squareup.moshi.JsonClass

/**
 * A Moshi adapter is generated at compile time; non-null fields such as paymentStatus throw on a
 * missing or null key.
 */
@JsonClass(generateAdapter = true)
class PurchaseHistory(
    /**
     * 구매 내역 식별자
     */
    val purchaseHistorySeq: Long,

    /**
     * 구매번호
     */
    val purchaseNo: Long,

    val createYmdt: String,

    val paymentStatus: CoinUsage.PaymentStatus,

    val rightGrantStatus: RightGrantStatus?,

    val confirmStatus: PurchaseConfirmStatus?,

    val confirmScheduleYmdt: String?,

    val userStep: String?,

    /**
     * 환불금액
     */
    val purchaseRefundmentPrice: Long?
)
