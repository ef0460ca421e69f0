package com.naver.vapp.base.store

import com.naver.vapp.model.store.main.RentPurchasable
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Unwraps the API response so later steps work on the RentPurchasable itself.
 */
class RentPurchasableExtractor : Function<VApi.Response<RentPurchasable>, RentPurchasable> {

    /**
     * Returns the result field as is; no status check happens here.
     */
    override fun apply(it: VApi.Response<RentPurchasable>) = it.result

    companion object {
        val rentPurchasableExtractor = RentPurchasableExtractor()
    }
}
