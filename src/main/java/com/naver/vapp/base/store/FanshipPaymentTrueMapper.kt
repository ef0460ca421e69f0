package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Any input becomes true, as an observable for flatMap.
 */
class FanshipPaymentTrueMapper : Function<Boolean, ObservableSource<out Boolean>> {

    override fun apply(it: Boolean) = Observable.just(true)

    companion object {
        val fanshipPaymentTrueMapper = FanshipPaymentTrueMapper()
    }
}
