package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class MarketBuyTicket7Subscribe(
    private val outer : MarketBuyTicket7,
    private val isRealTimePay: Boolean
) : ObservableOnSubscribe<Boolean> {

    /**
     * Without real-time pay this completes with true right away. Otherwise the dialog uses the
     * nullable event url and channel name, and either outcome emits true.
     */
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (!isRealTimePay) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            outer.market.dialog.showBoughtDialog(
                outer.context,
                outer.ticket.data?.publicEventUrl,
                outer.model,
                outer.info?.channel?.name
            ).subscribe(MarketBuyTicket7Accept(emitter), MarketBuyTicket7Error(emitter))
        }
    }
}
