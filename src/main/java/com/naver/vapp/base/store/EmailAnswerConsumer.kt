package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * Any answer, including null, is reported as true; the answer's value is not checked.
 */
class EmailAnswerConsumer(private val emitter: ObservableEmitter<Boolean>) : Consumer<MarketDialog.Answer> {
    override fun accept(answer: MarketDialog.Answer?) {
        emitter.onNext(true)
    }
}
