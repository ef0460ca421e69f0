package com.naver.vapp.model.store

import com.squareup.moshi.JsonClass

/**
 * Built through its generated Moshi adapter; the nullable properties are the only ones allowed to
 * be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
class OrderResultPayment(
    val paymentNo: Long,
    val paymentYmdt: String,
    val paymentPlatformType: String,
    val paymentPriceCurrency: Currency,
    val paymentPrice: Float,
    val usedCoinPrice: Float,
    val usedCoinCurrency: Currency,
    val directPaymentPrice: Float?,
    val directPaymentUserExemption: Long?,
    val refundmentYmdt: String?,
    val refundmentPrice: Float?,
    val refundmentCoinPrice: Float?,
    val refundmentDirectPrice: Float?,
    val giftYn: String,
    val paymentStatus: CoinUsage.PaymentStatus,
    val paymentCountry: String?,
    val languageCode: String?,
    val mileageAmount: Float?
)
