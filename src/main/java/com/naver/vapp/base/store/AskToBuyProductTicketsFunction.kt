package com.naver.vapp.base.store

import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

object AskToBuyProductTicketsFunction :
    Function<VApi.StoreResponse<Product>, List<@JvmSuppressWildcards TicketV2>> {

    /**
     * Takes only the first result; an empty results list throws here, which then reaches the
     * fallback price dialog.
     */
    override fun apply(it: VApi.StoreResponse<Product>): List<TicketV2> = it.results[0].relatedTickets!!
}
