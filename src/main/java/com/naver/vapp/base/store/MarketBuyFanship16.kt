package com.naver.vapp.base.store

import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Chained step that opens the channel's detail screen and then emits true, whatever the incoming
 * value was.
 */
class MarketBuyFanship16(
    private val model: GlobalViewModel,
    private val channel: StoreChannel) : Function<Boolean, ObservableSource<out Boolean>> {

    override fun apply(t: Boolean): ObservableSource<out Boolean> {
        model.openChannelDetail(channel)
        return Observable.just(true)
    }
}
