package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabPurchase
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Requests the payload again with the same context, productId, products and model.
 */
class PayloadRetry(
        private val parent: PayloadErrorHandler
) : Function<Boolean, ObservableSource<out String>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Boolean): ObservableSource<out String> = parent.logic.getPayload(parent.context, parent.productId, parent.products as List<IabPurchase>, parent.model)
}
