package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabProduct
import io.reactivex.functions.Consumer

class MarketChargeCoin3(
    private val context: ChargeCoinLoadingContext,
    private val product: IabProduct)
    : Consumer<MarketLogic.Flow> {

    /**
     * Appends the product title as another line of the loading message.
     */
    override fun accept(flow: MarketLogic.Flow) {
        context.message += "\nName : " + product.title
    }
}
