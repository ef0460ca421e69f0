package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabPurchase
import com.naver.vapp.shared.util.RxUtil
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * Emits the purchase and completes only if the emitter is still active, so a disposed subscriber
 * gets nothing.
 */
class PurchaseSuccessConsumer(
        val emitter: ObservableEmitter<IabPurchase>
) : Consumer<IabPurchase> {
    @Throws(Exception::class)
    override fun accept(purchase: IabPurchase) {
        RxUtil.emitNextAndCompleteIfActive(emitter, purchase)
    }
}
