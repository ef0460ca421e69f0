package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Turns any result, true or false, into true.
 */
object DirectPaymentForFanshipTrueMapper : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(t: Boolean): ObservableSource<out Boolean> = Observable.just(true)
}
