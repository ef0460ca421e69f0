package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabPurchase

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SubscriptionPurchasesFetcher(private val iab: Iab) : Function<Boolean, ObservableSource<out List<IabPurchase>>> {

    /**
     * The flag is ignored; it only triggers reading subscription purchases.
     */
    override fun apply(it: Boolean) = iab.getSubscriptionPurchases()
}
