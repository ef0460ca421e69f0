package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class MarketBuyProduct8Accept(
    private val emitter : ObservableEmitter<Boolean>)
    : Consumer<MarketDialog.Answer> {
    /**
     * Any dialog answer counts as finished: emits a single true and completes.
     */
    override fun accept(answer: MarketDialog.Answer) {
        emitter.onNext(true)
        emitter.onComplete()
    }
}
