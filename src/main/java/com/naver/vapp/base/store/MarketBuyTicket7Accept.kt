package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class MarketBuyTicket7Accept(
    private val emitter : ObservableEmitter<Boolean>
) : Consumer<MarketDialog.Answer> {

    /**
     * Any answer ends the flow: emits true once, then completes.
     */
    override fun accept(answer: MarketDialog.Answer) {
        emitter.onNext(true)
        emitter.onComplete()
    }
}
