package com.naver.vapp.base.store

import io.reactivex.functions.Consumer

class MarketChargeCoin1(
    private val context: ChargeCoinLoadingContext)
    : Consumer<MarketLogic.Flow> {

    /**
     * Resets the loading message; later steps append to it.
     */
    override fun accept(flow: MarketLogic.Flow) {
        context.message = "Start"
    }
}
