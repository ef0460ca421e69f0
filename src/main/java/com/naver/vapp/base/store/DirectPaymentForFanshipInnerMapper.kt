package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Second step of a fanship kit purchase: places the order with the kit id chosen in the address
 * step.
 */
class DirectPaymentForFanshipInnerMapper(private val outer: DirectPaymentForFanshipMapper) : Function<Int, ObservableSource<out Boolean>> {
    override fun apply(fanshipKitId: Int): ObservableSource<out Boolean> =
            Market.getLogic(outer.market).orderFanshipTrade(outer.context, outer.trade, outer.bundle.channel, fanshipKitId, outer.model)
}
