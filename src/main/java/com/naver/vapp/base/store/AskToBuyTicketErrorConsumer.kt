package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class AskToBuyTicketErrorConsumer(private val emitter: ObservableEmitter<MarketLogic.Flow>) :
    Consumer<Throwable> {

    /**
     * Forwards the error unchanged after logging, so the ticket flow ends with the original cause.
     */
    override fun accept(it: Throwable) {
        MarketLog.log("Market", "askToBuySticker")
        emitter.onError(it)
    }

}
