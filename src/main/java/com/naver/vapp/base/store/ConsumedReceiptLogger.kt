package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabPurchase
import com.naver.vapp.shared.log.LogManager

import io.reactivex.functions.Consumer

/**
 * Logs the raw receipt json after a purchase is consumed.
 */
class ConsumedReceiptLogger : Consumer<IabPurchase> {

    override fun accept(purchase: IabPurchase) {
        // Writes the whole original json to the log.
        LogManager.info("Market", "consumed receipt:" + purchase.originalJson)
    }

    companion object {
        val consumedReceiptLogger = ConsumedReceiptLogger()
    }
}
