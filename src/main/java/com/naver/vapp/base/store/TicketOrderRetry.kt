package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Places the ticket order again with the same ticket and model.
 */
class TicketOrderRetry(
        private val parent: TicketOrderErrorHandler
) : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(it: Boolean): ObservableSource<out Boolean> = parent.logic.orderTicket(parent.ticket, parent.model)
}
