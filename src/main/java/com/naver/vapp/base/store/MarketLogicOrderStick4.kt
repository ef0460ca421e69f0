package com.naver.vapp.base.store

import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Error handler for stick orders: a 6024 error triggers parent agreement, then the order is
 * retried.
 */
class MarketLogicOrderStick4(internal val logic: MarketLogic, internal val model: GlobalViewModel, internal val ticket: TicketV2) : Function<Throwable, ObservableSource<out Boolean>> {
    override fun apply(it: Throwable): ObservableSource<out Boolean> {
        // Agreement is requested only for 6024, and every other error falls through.
        if (logic.isStoreCode6024Error(it)) {
            return logic.requestParentAgreement(model)
                    .flatMap(MarketLogicOrderStick41(this))
                    .flatMap(MarketLogicOrderStick42(this)) // retry
        }

        // Logged under orderStick, then mapped to a store error.
        LogManager.logError("Market", "orderStick")
        return Observable.error(logic.mapThrowable(it))
    }
}
