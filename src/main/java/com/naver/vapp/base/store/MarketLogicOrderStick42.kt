package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketLogicOrderStick42(private val outer: MarketLogicOrderStick4) : Function<Boolean, ObservableSource<out Boolean>> {
    /**
     * The retry goes through orderTicket with the stick's ticket.
     */
    override fun apply(it: Boolean) = outer.logic.orderTicket(outer.ticket, outer.model)
}
