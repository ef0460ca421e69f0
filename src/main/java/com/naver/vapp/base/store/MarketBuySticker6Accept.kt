package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class MarketBuySticker6Accept(
    private val emitter: ObservableEmitter<Boolean>)
    : Consumer<MarketDialog.Answer> {

    /**
     * Any dialog answer ends the flow: emits one true and then completes.
     */
    override fun accept(answer: MarketDialog.Answer) {
        emitter.onNext(true)
        emitter.onComplete()
    }
}
