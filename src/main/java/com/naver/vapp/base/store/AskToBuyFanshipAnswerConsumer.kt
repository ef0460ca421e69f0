package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * Continues the fanship purchase flow on a positive answer, otherwise ends it as ignored.
 */
class AskToBuyFanshipAnswerConsumer(private val emitter: ObservableEmitter<MarketLogic.Flow>) :
    Consumer<MarketDialog.Answer> {

    /**
     * Only a positive answer continues the flow; any other answer, cancel included, ends it with
     * MarketError.Ignore so callers can tell refusal from failure.
     */
    override fun accept(action: MarketDialog.Answer) {
        if (action == MarketDialog.Answer.Positive) {
            emitter.onNext(MarketLogic.Flow.Next)
        } else {
            MarketLog.log("Market", "MarketError.Ignore")
            emitter.onError(MarketError.Ignore())
        }
    }

}
