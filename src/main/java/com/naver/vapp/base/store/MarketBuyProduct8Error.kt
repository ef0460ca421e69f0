package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class MarketBuyProduct8Error(
    private val emitter : ObservableEmitter<Boolean>)
    : Consumer<Throwable> {
    /**
     * Emits true instead of passing the error downstream.
     */
    override fun accept(error: Throwable) {
        // A failing dialog still lets the purchase flow finish
        emitter.onNext(true)
        emitter.onComplete()
    }
}
