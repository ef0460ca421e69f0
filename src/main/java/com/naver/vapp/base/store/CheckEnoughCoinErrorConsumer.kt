package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class CheckEnoughCoinErrorConsumer(private val emitter: ObservableEmitter<*>) :
    Consumer<Throwable> {

    /**
     * Logs and forwards the error unchanged to the emitter of any type.
     */
    override fun accept(it: Throwable) {
        MarketLog.log("Market", "Throwable")
        it.printStackTrace()
        emitter.onError(it)
    }
}
