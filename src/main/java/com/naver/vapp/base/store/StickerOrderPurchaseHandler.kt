package com.naver.vapp.base.store

import app.analytics.tracking.GaTracker
import com.naver.vapp.base.log.analytics.TuneManager
import com.naver.vapp.model.store.Currency
import com.naver.vapp.model.store.Purchase
import com.naver.vapp.model.store.sticker.V2StickerPack
import com.naver.vapp.shared.analytics.google.GAEcommerce
import com.naver.vapp.shared.util.ListUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Turns the purchase list returned by a sticker order into a single true, reporting the sale to
 * analytics on the way.
 */
class StickerOrderPurchaseHandler(
        private val sticker: V2StickerPack
) : Function<List<Purchase>, ObservableSource<out Boolean>> {
    override fun apply(it: List<Purchase>): ObservableSource<out Boolean> {
        // An empty or null list means no purchase record, so the chain fails before any analytics
        // event is sent.
        if (ListUtils.isEmptyOrNull(it)) {
            return Observable.error(MarketError.Unknown())
        }
        GaTracker.getEvent()
                .premiumBuySticker(
                        sticker.productId, sticker.packTitle)
        // Only the first purchase's paymentNo is used as the transaction id, even when the list
        // holds more.
        GAEcommerce.Purchase.addProduct(sticker)
                .transactionId(it[0].paymentNo.toString())
                .transactionAffiliation("V Store")
                .transactionRevenue(sticker.policy.standardPrice.toDouble())
                .send()
        // The Tune purchase and coin-use events are skipped when the policy price is exactly 0.0.
        if (sticker.policy.policyPrice != 0.0f) {
            TuneManager.trackPurchase(
                    sticker.productId, "STICKER",
                    sticker.policy.policyPrice.toDouble(),
                    Currency.getSymbol(Currency.safeParsing(sticker.policy.standardPriceCurrency)),
                    sticker.packTitle
            )
            // Coin use is reported from standardPrice truncated to Int, not from policyPrice.
            TuneManager.trackCoinUse(sticker.policy.standardPrice.toInt())
        }
        return Observable.just(true)
    }
}
