package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabProduct
import io.reactivex.functions.Consumer

class MarketChargeCoin2(
    private val context: ChargeCoinLoadingContext,
    private val product: IabProduct)
    : Consumer<MarketLogic.Flow> {

    /**
     * Appends the product id on a new line, e.g. "Start\nID : x".
     */
    override fun accept(flow: MarketLogic.Flow) {
        context.message += "\nID : " + product.productId
    }
}
