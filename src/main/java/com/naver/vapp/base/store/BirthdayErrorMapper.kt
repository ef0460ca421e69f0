package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Every failure is replaced by MarketError.Unknown, so the original cause is not passed
 * downstream.
 */
object BirthdayErrorMapper : Function<Throwable, ObservableSource<out Boolean>> {
    override fun apply(e: Throwable): ObservableSource<out Boolean> {
        return Observable.error(MarketError.Unknown())
    }
}
