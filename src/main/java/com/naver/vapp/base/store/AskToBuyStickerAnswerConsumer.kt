package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class AskToBuyStickerAnswerConsumer(private val emitter: ObservableEmitter<MarketLogic.Flow>) :
    Consumer<MarketDialog.Answer> {

    /**
     * Positive continues with Flow.Next; every other answer terminates the sticker flow with
     * MarketError.Ignore rather than completing it.
     */
    override fun accept(it: MarketDialog.Answer) {
        if (it == MarketDialog.Answer.Positive) {
            emitter.onNext(MarketLogic.Flow.Next)
        } else {
            MarketLog.log("Market", "MarketError.Ignore")
            emitter.onError(MarketError.Ignore())
        }
    }

}
