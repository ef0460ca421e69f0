package com.naver.vapp.base.store

import io.reactivex.functions.Consumer

/**
 * Appends a step marker to the shared loading message; the emitted flow value is ignored.
 */
class ChargeCoinRootCheckConsumer(private val context: ChargeCoinLoadingContext) : Consumer<MarketLogic.Flow> {
    override fun accept(t: MarketLogic.Flow?) {
        context.message += "\nCheckDeviceRootedOrEmulator"
    }
}
