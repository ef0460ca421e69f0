package com.naver.vapp.base.store

import io.reactivex.functions.Consumer

class MarketChargeCoin5(
    private val context: ChargeCoinLoadingContext)
    : Consumer<Boolean> {

    /**
     * Appends a marker line; the boolean result itself is not read.
     */
    override fun accept(result: Boolean) {
        context.message += "\nCheckPaidTermsAgreed"
    }
}
