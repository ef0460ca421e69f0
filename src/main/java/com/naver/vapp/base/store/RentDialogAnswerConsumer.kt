package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * Any answer, including null, lets the rent flow go on with true.
 */
class RentDialogAnswerConsumer(private val emitter: ObservableEmitter<Boolean>) : Consumer<MarketDialog.Answer> {
    override fun accept(answer: MarketDialog.Answer?) {
        emitter.onNext(true)
        emitter.onComplete()
    }
}
