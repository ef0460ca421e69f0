package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketLogicOrderProduct42(private val outer: MarketLogicOrderProduct4) : Function<Boolean, ObservableSource<out Boolean>> {
    /**
     * Reissues the product order with the same product, flag and model.
     */
    override fun apply(it: Boolean) = outer.logic.orderProduct(outer.product, outer.flag, outer.model)
}
