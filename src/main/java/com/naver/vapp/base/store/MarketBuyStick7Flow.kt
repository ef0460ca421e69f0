package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketBuyStick7Flow(private val outer : MarketBuyStick7)
    : Function<MarketLogic.Flow, ObservableSource<out Boolean>> {

    /**
     * Places the stick order after confirmation; the flow value itself is not read.
     */
    override fun apply(flow: MarketLogic.Flow): ObservableSource<out Boolean> {
        return outer.market.logic.orderStick(outer.ticket, outer.stick, outer.model)
    }
}
