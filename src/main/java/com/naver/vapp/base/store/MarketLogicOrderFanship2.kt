package com.naver.vapp.base.store

import com.naver.vapp.model.store.Purchase
import com.naver.vapp.shared.api.VApi
import io.reactivex.functions.Function

/**
 * Unwraps the store response to its result list, which may be empty or null.
 */
class MarketLogicOrderFanship2 : Function<VApi.StoreResponse<Purchase>, List<Purchase>> {
    companion object {
        val instance = MarketLogicOrderFanship2()
    }

    override fun apply(it: VApi.StoreResponse<Purchase>) = it.results
}
