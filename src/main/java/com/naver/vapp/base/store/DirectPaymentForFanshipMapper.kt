package com.naver.vapp.base.store

import android.content.Context

import com.naver.vapp.model.store.fanship.ChannelBundle
import com.naver.vapp.model.store.fanship.Trade
import com.naver.vapp.ui.home.GlobalViewModel

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Orders a fanship trade, first collecting an address and confirmation when the trade allows a
 * kit.
 */
class DirectPaymentForFanshipMapper(val market: Market, val trade: Trade, val model: GlobalViewModel, val key: String, val context: Context, val bundle: ChannelBundle) : Function<MarketLogic.Flow, ObservableSource<out Boolean>> {
    override fun apply(t: MarketLogic.Flow): ObservableSource<out Boolean> =
            if (trade.canApplyFanshipKit()) {
                // The address step yields a kit id that the inner mapper passes to the order.
                Market.getLogic(market).enterAddressAndConfirmForFanshipKit(trade, model, key)
                        .flatMap(DirectPaymentForFanshipInnerMapper(this))
            } else {
                // Without a kit, the order is placed with a null kit id and no address step.
                Market.getLogic(market).orderFanshipTrade(context, trade, bundle.channel, null, model)
            }
}
