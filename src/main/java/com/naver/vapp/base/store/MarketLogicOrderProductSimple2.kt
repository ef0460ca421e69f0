package com.naver.vapp.base.store

import com.naver.vapp.model.store.Purchase
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.util.ListUtils
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Single variant that yields only the first purchase.
 */
class MarketLogicOrderProductSimple2 : Function<VApi.StoreResponse<Purchase>, SingleSource<out Purchase>> {
    companion object {
        val instance = MarketLogicOrderProductSimple2()
    }

    override fun apply(it: VApi.StoreResponse<Purchase>): SingleSource<out Purchase> {
        // An empty or null result becomes an error, so the first index is never read on an empty
        // list.
        return if (ListUtils.isEmptyOrNull(it.results))
            Single.error(MarketError.Unknown())
        else
            Single.just(it.results[0])
    }
}
