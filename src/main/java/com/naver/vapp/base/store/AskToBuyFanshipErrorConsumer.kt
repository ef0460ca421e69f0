package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * Logs and forwards any error unchanged, ending the fanship flow with that same error.
 */
class AskToBuyFanshipErrorConsumer(private val emitter: ObservableEmitter<MarketLogic.Flow>) :
    Consumer<Throwable> {

    override fun accept(it: Throwable) {
        MarketLog.log("Market", "Throwable")
        it.printStackTrace()
        emitter.onError(it)
    }

}
