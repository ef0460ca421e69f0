package com.naver.vapp.ui.globaltab.more.purchased.membership

import com.naver.vapp.model.store.ItemPurchaseV2

/**
 * Click actions on the fanship purchases screen; only the item click carries a purchase.
 */
sealed class PurchasesFanshipClickEvent {
    data class FanshipItemClickEvent(val model: ItemPurchaseV2) : PurchasesFanshipClickEvent()
    object SubscriptionManageClickEvent : PurchasesFanshipClickEvent()
    object FaqClickEvent: PurchasesFanshipClickEvent()
    object ErrorClickEvent: PurchasesFanshipClickEvent()
}
