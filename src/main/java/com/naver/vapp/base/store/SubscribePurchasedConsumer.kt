package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabPurchase

import io.reactivex.functions.Consumer

/**
 * Stores the completed purchase; the ticket mapper reads its order id later.
 */
class SubscribePurchasedConsumer(private val context: LoadingContext) : Consumer<IabPurchase> {
    override fun accept(t: IabPurchase) {
        context.purchased = t
    }
}
