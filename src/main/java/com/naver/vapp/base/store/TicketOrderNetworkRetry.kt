package com.naver.vapp.base.store

import com.naver.vapp.base.extension.checkNetworkAvailable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Runs after parental agreement and waits on the network check before the ticket order is retried.
 */
class TicketOrderNetworkRetry(
        private val parent: TicketOrderErrorHandler
) : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(it: Boolean): ObservableSource<out Boolean> = parent.logic.networkUtil.checkNetworkAvailable()
}
