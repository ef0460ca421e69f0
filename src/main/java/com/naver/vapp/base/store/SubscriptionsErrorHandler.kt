package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabProduct
import com.naver.vapp.shared.log.LogManager

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Logs and prints the failure, then passes the same error on so the subscription lookup still
 * fails.
 */
class SubscriptionsErrorHandler : Function<Throwable, ObservableSource<out IabProduct>> {

    override fun apply(e: Throwable): ObservableSource<out IabProduct> {
        LogManager.error("Market", "iabSubscriptions ")
        e.printStackTrace()
        return Observable.error(e)
    }

    companion object {
        val subscriptionsErrorHandler = SubscriptionsErrorHandler()
    }
}
