package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketBuyTicket6Flow(private val outer : MarketBuyTicket6)
    : Function<MarketLogic.Flow, ObservableSource<out Boolean>> {

    /**
     * Orders the ticket once confirmed, whatever flow value arrives here.
     */
    override fun apply(flow: MarketLogic.Flow): ObservableSource<out Boolean> {
        return outer.market.logic.orderTicket(outer.ticket, outer.model)
    }
}
