package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Shows the rented dialog only for real-time payment; otherwise the flow goes on with true at
 * once.
 */
class RentRentedDialogSubscriber(private val outer: RentRealTimeMapper, private val realTimePay: Boolean) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (!realTimePay) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            // The channel name may be null when channel info or its channel is missing.
            outer.market.dialog.showRentedDialog(outer.context, outer.product.eventUrl,
                    outer.model, outer.channelInfo?.channel?.name
            ).subscribe(RentDialogAnswerConsumer(emitter),
                    RentDialogErrorConsumer(emitter)
            )
        }
    }
}
