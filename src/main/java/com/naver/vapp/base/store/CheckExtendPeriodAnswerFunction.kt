package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object CheckExtendPeriodAnswerFunction : Function<MarketDialog.Answer, ObservableSource<out Boolean>> {

    /**
     * Positive maps to true; other answers fail with MarketError.Ignore, so false is never
     * emitted.
     */
    override fun apply(it: MarketDialog.Answer): ObservableSource<out Boolean> {
        return if (it == MarketDialog.Answer.Positive) {
            MarketLog.log("Market", "CheckExtendPeriod.Positive")
            Observable.just(true)
        } else {
            MarketLog.log("Market", "MarketError.Ignore")
            Observable.error(MarketError.Ignore())
        }
    }

}
