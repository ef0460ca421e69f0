package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object AskToConvertFanshipFunction :
    Function<MarketDialog.Answer, ObservableSource<out MarketLogic.Flow>> {

    /**
     * Meant for flatMap: positive yields one Next, otherwise an error. The log line says Unknown,
     * but the error emitted is Ignore.
     */
    override fun apply(it: MarketDialog.Answer): ObservableSource<out MarketLogic.Flow> {
        return if (it == MarketDialog.Answer.Positive) {
            Observable.just(MarketLogic.Flow.Next)
        } else {
            MarketLog.log("Market", "MarketError.Unknown")
            Observable.error(MarketError.Ignore())
        }
    }

}
