package com.naver.vapp.base.store

import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.Purchase
import io.reactivex.functions.Consumer

/**
 * Tracks the purchase as a side effect and leaves the stream unchanged.
 */
class MarketLogicOrderProductWrapper1(private val product: Product) : Consumer<Purchase> {
    override fun accept(it: Purchase) {
        MarketHandler.trackPurchase(product, it)
    }
}
