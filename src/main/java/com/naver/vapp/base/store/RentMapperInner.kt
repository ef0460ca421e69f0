package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Runs after the purchase confirmation, ordering the product with the flag set to true.
 */
class RentMapperInner(private val outer: RentMapper) : Function<MarketLogic.Flow, ObservableSource<out Boolean>> {
    override fun apply(t: MarketLogic.Flow): ObservableSource<out Boolean> =
            Market.getLogic(outer.market).orderProduct(outer.product, true, outer.model)
}
