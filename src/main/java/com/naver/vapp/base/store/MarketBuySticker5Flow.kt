package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketBuySticker5Flow(private val outer : MarketBuySticker5)
    : Function<MarketLogic.Flow, ObservableSource<out Boolean>> {

    /**
     * Orders the sticker pack after confirmation, ignoring the flow value passed in.
     */
    override fun apply(flow: MarketLogic.Flow): ObservableSource<out Boolean> {
        return outer.market.logic.orderStickerProduct(outer.pack, outer.model)
    }
}
