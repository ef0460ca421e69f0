package com.naver.vapp.base.store

import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Error handler for fanship orders: a store 6024 error triggers parent agreement and a retry.
 */
class MarketLogicOrderFanship4(internal val logic: MarketLogic, internal val model: GlobalViewModel, internal val ticket: TicketV2) : Function<Throwable, ObservableSource<out Boolean>> {
    override fun apply(it: Throwable): ObservableSource<out Boolean> {
        // On 6024, ask for parent agreement, check the network, then reorder.
        if (logic.isStoreCode6024Error(it)) {
            return logic.requestParentAgreement(model)
                    .flatMap(MarketLogicOrderFanship41(this))
                    .flatMap(MarketLogicOrderFanship42(this)) // retry
        }

        // Any other error is logged and mapped to a store error.
        LogManager.logError("Market", "orderFanship")
        return Observable.error(logic.mapThrowable(it))
    }
}
