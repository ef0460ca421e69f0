package com.naver.vapp.base.store

import com.naver.vapp.base.extension.checkNetworkAvailable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Retry step after parent agreement: checks the network before ordering again.
 */
class MarketLogicOrderFanship41(private val outer: MarketLogicOrderFanship4) : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(it: Boolean) = outer.logic.networkUtil.checkNetworkAvailable()
}
