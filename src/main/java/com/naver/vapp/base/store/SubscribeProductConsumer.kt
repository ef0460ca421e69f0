package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabProduct

import io.reactivex.functions.Consumer

/**
 * Stores the loaded product in the shared loading context.
 */
class SubscribeProductConsumer(private val context: LoadingContext) : Consumer<IabProduct> {
    override fun accept(t: IabProduct) {
        context.product = t
    }
}
