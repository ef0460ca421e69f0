package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object CheckDeviceRootedOrEmulatorFunction :
    Function<Boolean, ObservableSource<out MarketLogic.Flow>> {

    /**
     * The flag is inverted relative to the other checks: true means a rooted device or emulator
     * and fails the flow.
     */
    override fun apply(it: Boolean): ObservableSource<out MarketLogic.Flow> {
        return if (it) {
            MarketLog.log("Market", "MarketError.IsRootedOrEmulator")
            Observable.error(MarketError.IsRootedOrEmulator())
        } else {
            Observable.just<MarketLogic.Flow>(MarketLogic.Flow.Next)
        }
    }

}
