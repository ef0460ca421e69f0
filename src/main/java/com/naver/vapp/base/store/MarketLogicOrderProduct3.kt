package com.naver.vapp.base.store

import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.Purchase
import com.naver.vapp.shared.util.ListUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Tracks a completed product order from the first purchase and emits true.
 */
class MarketLogicOrderProduct3(private val product: Product) : Function<List<Purchase>, ObservableSource<out Boolean>> {
    override fun apply(it: List<Purchase>): ObservableSource<out Boolean> {
        // An empty or null result fails the order rather than tracking nothing.
        if (ListUtils.isEmptyOrNull(it)) {
            return Observable.error(MarketError.Unknown())
        }

        MarketHandler.trackPurchase(product, it[0])
        return Observable.just(true)
    }

}
