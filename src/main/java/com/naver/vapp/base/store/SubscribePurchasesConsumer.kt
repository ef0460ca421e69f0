package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabPurchase

import io.reactivex.functions.Consumer

/**
 * Stores the purchase list in the shared loading context, replacing any earlier list.
 */
class SubscribePurchasesConsumer(private val context: LoadingContext) : Consumer<List<IabPurchase>> {
    override fun accept(t: List<IabPurchase>) {
        context.purchases = t
    }
}
