package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Every dialog answer ends in false, wrapped for use in flatMap.
 */
class DirectPaymentFalseMapper : Function<MarketDialog.Answer, ObservableSource<out Boolean>> {

    override fun apply(it: MarketDialog.Answer): ObservableSource<out Boolean> {
        return Observable.just(false)
    }

    companion object {
        val directPaymentFalseMapper = DirectPaymentFalseMapper()
    }
}
