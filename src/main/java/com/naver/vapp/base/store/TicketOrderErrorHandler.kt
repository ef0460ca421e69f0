package com.naver.vapp.base.store

import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Error handler for a ticket order: store code 6024 leads to agreement and a retry, and every
 * other error is mapped.
 */
class TicketOrderErrorHandler(
        val logic: MarketLogic,
        val model: GlobalViewModel,
        val ticket: TicketV2
) : Function<Throwable, ObservableSource<out Boolean>> {
    override fun apply(e: Throwable): ObservableSource<out Boolean> {
        // Ask for parental agreement, wait for the network, then place the order again
        return if (logic.isStoreCode6024Error(e)) {
            // The retry is itself a full order call, so another 6024 error reaches this handler
            // again.
            logic.requestParentAgreement(model)
                    .flatMap(TicketOrderNetworkRetry(this))
                    .flatMap(TicketOrderRetry(this))
        } else {
            LogManager.error("Market", "orderTicket")
            Observable.error(logic.mapThrowable(e))
        }
    }
}
