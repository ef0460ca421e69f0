package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class MarketBuyProduct8Subscribe(
    private val outer: MarketBuyProduct8,
    private val isRealTimePay: Boolean)
    : ObservableOnSubscribe<Boolean> {

    /**
     * Without real-time pay this completes at once with true. Otherwise the dialog shows with a
     * nullable event url and channel name, and either outcome emits true.
     */
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (!isRealTimePay) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            outer.market.dialog.showBoughtDialog(
                outer.context,
                outer.product.data?.publicEventUrl,
                outer.model,
                outer.info?.channel?.name
            ).subscribe(MarketBuyProduct8Accept(emitter), MarketBuyProduct8Error(emitter))
        }
    }
}
