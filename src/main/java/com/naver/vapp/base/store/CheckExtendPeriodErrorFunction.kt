package com.naver.vapp.base.store

import com.naver.vapp.shared.log.LogManager

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object CheckExtendPeriodErrorFunction : Function<Throwable, ObservableSource<out Boolean>> {

    /**
     * Logs and rethrows the same error, so downstream still sees the original cause.
     */
    override fun apply(t: Throwable): ObservableSource<out Boolean> {
        LogManager.error("Market", "checkExtendPeriod")
        t.printStackTrace()
        return Observable.error(t)
    }
}
