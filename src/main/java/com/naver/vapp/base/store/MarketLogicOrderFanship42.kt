package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketLogicOrderFanship42(private val outer: MarketLogicOrderFanship4) : Function<Boolean, ObservableSource<out Boolean>> {
    /**
     * Reissues the whole fanship order with the same ticket and model.
     */
    override fun apply(it: Boolean) = outer.logic.orderFanship(outer.ticket, outer.model)
}
