package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Every dialog answer yields false, as an observable for flatMap.
 */
class FanshipPaymentFalseMapper : Function<MarketDialog.Answer, ObservableSource<out Boolean>> {

    override fun apply(it: MarketDialog.Answer) = Observable.just(false)

    companion object {
        val fanshipPaymentFalseMapper = FanshipPaymentFalseMapper()
    }
}
