package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Maps a dialog answer to agreement: only a Positive answer yields true, any other answer yields
 * false.
 */
object CheckAgreeAnswerMapper : Function<MarketDialog.Answer, ObservableSource<out Boolean>> {
    override fun apply(answer: MarketDialog.Answer): ObservableSource<out Boolean> =
            if (answer != MarketDialog.Answer.Positive) {
                Observable.just(false)
            } else {
                Observable.just(true)
            }
}
