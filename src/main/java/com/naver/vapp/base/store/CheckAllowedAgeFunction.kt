package com.naver.vapp.base.store

import com.naver.vapp.shared.log.LogManager

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object CheckAllowedAgeFunction : Function<Boolean, ObservableSource<out MarketLogic.Flow>> {

    /**
     * True continues the flow; false fails it with MarketError.IsAllowedAge, logged as a warning
     * rather than through MarketLog.
     */
    override fun apply(it: Boolean): ObservableSource<out MarketLogic.Flow> {
        return if (it) {
            Observable.just<MarketLogic.Flow>(MarketLogic.Flow.Next)
        } else {
            LogManager.warn("Market", "MarketError.IsAllowedAge")
            Observable.error(MarketError.IsAllowedAge())
        }
    }

}
