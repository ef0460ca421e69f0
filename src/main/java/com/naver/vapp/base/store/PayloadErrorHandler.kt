package com.naver.vapp.base.store

import android.content.Context
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Error handler for a payload request, following the same 6024 agreement and retry path as orders.
 */
class PayloadErrorHandler(
        val logic: MarketLogic,
        val model: GlobalViewModel,
        val context: Context,
        val productId: String,
        val products: List<*>
) : Function<Throwable, ObservableSource<out String>> {
    override fun apply(throwable: Throwable): ObservableSource<out String> {
        // Logged for every error, before the 6024 check.
        MarketLog.log("Market", "payload ")
        // Ask for parental agreement, wait for the network, then request the payload again
        return if (logic.isStoreCode6024Error(throwable)) {
            logic.requestParentAgreement(model)
                    .flatMap(PayloadNetworkRetry(this))
                    .flatMap(PayloadRetry(this))
        } else {
            Observable.error(logic.mapThrowable(throwable))
        }
    }
}
