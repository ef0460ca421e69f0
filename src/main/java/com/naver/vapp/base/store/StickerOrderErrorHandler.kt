package com.naver.vapp.base.store

import com.naver.vapp.model.store.sticker.V2StickerPack
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Error handler for a sticker order: store code 6024 leads to agreement and a retry, and every
 * other error is mapped.
 */
class StickerOrderErrorHandler(
        val logic: MarketLogic,
        val model: GlobalViewModel,
        val pack: V2StickerPack
) : Function<Throwable, ObservableSource<out Boolean>>{
    override fun apply(e: Throwable): ObservableSource<out Boolean> {
        // Ask for parental agreement, wait for the network, then place the order again
        return if (logic.isStoreCode6024Error(e)) {
            // The retry is itself a full order call, so another 6024 error reaches this handler
            // again.
            logic.requestParentAgreement(model)
                    .flatMap(StickerOrderNetworkRetry(this))
                    .flatMap(StickerOrderRetry(this))
        } else {
            // Only errors that are not 6024 are logged here.
            LogManager.error("Market", "orderStickerProduct")
            Observable.error(logic.mapThrowable(e))
        }
    }
}
