package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Any dialog answer simply lets the flow continue.
 */
class FanshipCompletedDialogMapper : Function<MarketDialog.Answer, ObservableSource<out MarketLogic.Flow>> {

    override fun apply(it: MarketDialog.Answer) = Observable.just(MarketLogic.Flow.Next)

    companion object {
        val fanshipCompletedDialogMapper = FanshipCompletedDialogMapper()
    }
}
