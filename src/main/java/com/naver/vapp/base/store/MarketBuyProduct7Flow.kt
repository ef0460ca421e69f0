package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Runs the product order after confirmation, whatever the flow value; the false argument is passed
 * to orderProduct unchanged.
 */
class MarketBuyProduct7Flow(private val outer: MarketBuyProduct7)
    : Function<MarketLogic.Flow, ObservableSource<out Boolean>> {
    override fun apply(flow: MarketLogic.Flow): ObservableSource<out Boolean> {
        return outer.market.logic.orderProduct(outer.product, false, outer.model)
    }
}
