package com.naver.vapp.base.store

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Requests the payload again with the same context, productId, products and model.
 */
class PayloadRetry(
        private val parent: PayloadErrorHandler
) : Function<Boolean, ObservableSource<out String>> {
    override fun apply(it: Boolean): ObservableSource<out String> = parent.logic.payload(parent.context, parent.productId, parent.products, parent.model)
}
