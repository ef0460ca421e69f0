package com.naver.vapp.base.store

import com.naver.vapp.model.store.Product
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Error handler for product orders: a 6024 error triggers parent agreement, then the same order
 * again.
 */
class MarketLogicOrderProduct4(internal val logic: MarketLogic, internal val model: GlobalViewModel, internal val product: Product, internal val flag: Boolean) : Function<Throwable, ObservableSource<out Boolean>> {
    override fun apply(it: Throwable): ObservableSource<out Boolean> {
        // Agreement, network check and retry run in sequence, and any failure ends the chain.
        if (logic.isStoreCode6024Error(it)) {
            return logic.requestParentAgreement(model)
                    .flatMap(MarketLogicOrderProduct41(this))
                    .flatMap(MarketLogicOrderProduct42(this)) // retry
        }

        // Other errors are logged and mapped to a store error.
        LogManager.logError("Market", "orderProduct")
        return Observable.error(logic.mapThrowable(it))
    }
}
