package com.naver.vapp.base.store

import com.naver.vapp.model.store.Coin
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Pulls the coin list out of the store response.
 */
class CoinResultsExtractor : Function<VApi.StoreResponse<Coin>, List<Coin>> {

    override fun apply(it: VApi.StoreResponse<Coin>): List<Coin> = it.results

    companion object {
        val coinResultsExtractor = CoinResultsExtractor()
    }
}
