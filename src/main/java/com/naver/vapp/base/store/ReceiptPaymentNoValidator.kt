package com.naver.vapp.base.store

import android.text.TextUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Turns an empty payment number into MarketError.Unknown, and logs it, instead of passing it
 * downstream.
 */
internal object ReceiptPaymentNoValidator : Function<String, ObservableSource<out String>> {

    override fun apply(paymentNo: String): ObservableSource<out String> {
        val observable: Observable<String>
        if (TextUtils.isEmpty(paymentNo)) {
            MarketLog.log("Market", "MarketError.Unknown")
            observable = Observable.error<String>(MarketError.Unknown())
        } else {
            observable = Observable.just(paymentNo)
        }
        return observable
    }
}
