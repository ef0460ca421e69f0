package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabPurchase

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class ConsumePurchase(
    private val iab: Iab,
    private val purchase: IabPurchase
) : Function<Boolean, ObservableSource<out IabPurchase>> {

    /**
     * The incoming flag is ignored; this only sequences the consume call after the previous step.
     */
    override fun apply(it: Boolean) = iab.consumePurchase(purchase)
}
