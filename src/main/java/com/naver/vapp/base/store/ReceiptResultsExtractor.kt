package com.naver.vapp.base.store

import com.naver.vapp.model.store.SubsReceipt
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Takes only the first receipt; an empty result list throws here instead of giving an error value.
 */
internal object ReceiptResultsExtractor : Function<VApi.StoreResponse<SubsReceipt>, String> {

    @Throws(Exception::class)
    override fun apply(response: VApi.StoreResponse<SubsReceipt>): String {
        return response.results[0].paymentNo
    }
}
