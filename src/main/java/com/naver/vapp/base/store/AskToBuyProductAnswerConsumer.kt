package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * Positive continues with Flow.Next; every other answer terminates the product flow with
 * MarketError.Ignore rather than completing it.
 */
class AskToBuyProductAnswerConsumer(private val emitter: ObservableEmitter<MarketLogic.Flow>) :
    Consumer<MarketDialog.Answer> {

    override fun accept(t: MarketDialog.Answer) {
        if (t == MarketDialog.Answer.Positive) {
            emitter.onNext(MarketLogic.Flow.Next)
        } else {
            MarketLog.log("Market", "MarketError.Ignore")
            emitter.onError(MarketError.Ignore())
        }
    }
}
