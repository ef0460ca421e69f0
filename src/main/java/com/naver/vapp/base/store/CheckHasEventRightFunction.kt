package com.naver.vapp.base.store

import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

object CheckHasEventRightFunction :
    Function<VApi.StoreResponse<@JvmSuppressWildcards TicketV2>, List<@JvmSuppressWildcards TicketV2>> {

    /**
     * Returns every result unchanged; the flow function checks for empty.
     */
    override fun apply(it: VApi.StoreResponse<TicketV2>): List<TicketV2> {
        return it.results
    }

}
