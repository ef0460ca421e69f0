package com.naver.vapp.model.store

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter at build time; non-null properties such as purchaseItem or
 * paymentStatus must be present in the payload, or parsing fails, while nullable ones may be
 * absent.
 */
@JsonClass(generateAdapter = true)
class OrderResultPurchase(
    val purchaseNo: Long,
    val userId: String,
    val createYmdt: String,
    val purchaseCurrency: String,
    val purchasePrice: Float,
    val directPurchasePrice: Float?,
    val directPurchaseUserExemption: Long?,
    val giftYn: String,
    val paymentStatus: CoinUsage.PaymentStatus,
    val purchaseProductType: ItemPurchase.PurchaseProductType,
    val productId: String?,
    val ticketId: String?,
    val userSubscribeNo: Long?,
    val subscriptionOrder: Long?,
    val purchaseQuantity: Int?,
    val rightGrantStatus: RightGrantStatus?,
    val confirmStatus: PurchaseConfirmStatus?,
    val confirmScheduleYmdt: String?,
    val payment: OrderResultPayment?,
    val userInventories: List<UserRightInventory>?,
    val purchaseHistories: List<PurchaseHistory>?,
    val coinInventories: List<CoinInventory>?,
    val purchaseItem: TicketV2
)
