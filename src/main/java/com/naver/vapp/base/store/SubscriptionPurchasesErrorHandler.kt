package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabPurchase
import com.naver.vapp.shared.log.LogManager

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Logs and prints the failure, then re-emits the same error so subscribers still get it.
 */
class SubscriptionPurchasesErrorHandler : Function<Throwable, ObservableSource<out List<IabPurchase>>> {

    override fun apply(e: Throwable): ObservableSource<out List<IabPurchase>> {
        LogManager.error("Market", "iabSubscriptionPurchases")
        e.printStackTrace()
        return Observable.error(e)
    }

    companion object {
        val subscriptionPurchasesErrorHandler = SubscriptionPurchasesErrorHandler()
    }
}
