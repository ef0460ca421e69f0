package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabProduct

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Fetches the store product for the given sku; the incoming flag is ignored.
 */
class SubscriptionProductFetcher(
    private val iab: Iab,
    private val sku: String
) : Function<Boolean, ObservableSource<out IabProduct>> {

    override fun apply(it: Boolean) = iab.getSubscription(sku)
}
