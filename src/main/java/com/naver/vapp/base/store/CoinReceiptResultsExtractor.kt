package com.naver.vapp.base.store

import com.naver.vapp.model.store.SubsReceipt
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Passes the receipt list through unchanged, for callers that need every receipt rather than one
 * payment number.
 */
internal object CoinReceiptResultsExtractor : Function<VApi.StoreResponse<SubsReceipt>, List<SubsReceipt>> {

    @Throws(Exception::class)
    override fun apply(response: VApi.StoreResponse<SubsReceipt>): List<SubsReceipt> {
        return response.results
    }
}
