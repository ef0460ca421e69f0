package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Only a true check lets the flow go on; false ends the chain with an error.
 */
class AndroidVersionCheck : Function<Boolean, ObservableSource<out MarketLogic.Flow>> {

    override fun apply(it: Boolean): ObservableSource<out MarketLogic.Flow> =
        when (it) {
            true -> Observable.just(MarketLogic.Flow.Next)
            else -> {
                MarketLog.log("Market", "MarketError.IsValidAndroidVersion")
                // The error is logged before it is emitted, so it shows in the log even if
                // swallowed later.
                Observable.error(MarketError.IsValidAndroidVersion())
            }
        }

    companion object {
        val androidVersionCheck = AndroidVersionCheck()
    }
}
