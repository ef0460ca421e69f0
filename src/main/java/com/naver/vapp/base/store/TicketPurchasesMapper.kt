package com.naver.vapp.base.store

import com.naver.vapp.model.store.Purchase
import com.naver.vapp.shared.api.VApi
import io.reactivex.functions.Function

/**
 * Unwraps the results list from a store response for the ticket purchase flow.
 */
object TicketPurchasesMapper
    : Function<VApi.StoreResponse<Purchase>, List<Purchase>> {
    override fun apply(it: VApi.StoreResponse<Purchase>) = it.results
}
