package com.naver.vapp.base.store

import com.naver.vapp.model.store.main.RentResult

import io.reactivex.functions.Function

/**
 * Every answer maps to the same result code of 3.
 */
object RentProductOnPlaybackResultMapper : Function<MarketDialog.Answer, RentResult> {
    override fun apply(t: MarketDialog.Answer): RentResult = RentResult(3)
}
