package com.naver.vapp.base.store

import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.ui.home.GlobalViewModel

import io.reactivex.functions.Consumer

/**
 * Opens the channel detail whatever value arrives.
 */
class FanshipPaymentConsumer(private val model: GlobalViewModel, private val channel: StoreChannel) : Consumer<Boolean> {

    override fun accept(value: Boolean) {
        model.openChannelDetail(channel)
    }
}
