package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabPurchase
import com.naver.vapp.shared.api.exception.VStoreApiException
import com.naver.vapp.shared.util.RxUtil
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * Turns a failed billing purchase into an error on the emitter.
 */
class PurchaseErrorConsumer(
        val outer: PurchaseOnSubscribe,
        val emitter: ObservableEmitter<IabPurchase>
) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        // The mapping calls report their error by throwing, which is forwarded to the emitter
        try {
            // A mapping call that returns without throwing lets the original error be emitted
            // below.
            when (e) {
                is IabError -> outer.logic.mapIabError(outer.context, e)
                is VStoreApiException -> outer.logic.mapStoreResponseError(e.response)
                else -> {
                    MarketLog.log("Market", "MarketError.Unknown")
                    // Unknown error types are replaced by MarketError.Unknown rather than passed
                    // on.
                    RxUtil.emitErrorIfActive(emitter, MarketError.Unknown())
                    return
                }
            }
        } catch (e: Exception) {
            RxUtil.emitErrorIfActive(emitter, e)
            return
        }
        // Reached only when mapping did not throw; the original error is forwarded.
        MarketLog.log("Market", "MarketError.Unknown")
        RxUtil.emitErrorIfActive(emitter, e)
    }
}
