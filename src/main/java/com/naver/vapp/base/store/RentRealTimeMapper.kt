package com.naver.vapp.base.store

import android.content.Context

import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.common.ProductChannelInfo
import com.naver.vapp.ui.home.GlobalViewModel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Defers the rented dialog until subscription, so it only shows when the chain reaches this step.
 */
class RentRealTimeMapper(val market: Market, val context: Context, val product: Product, val model: GlobalViewModel, val channelInfo: ProductChannelInfo?) : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(realTimePay: Boolean): ObservableSource<out Boolean> =
            Observable.create(RentRentedDialogSubscriber(this, realTimePay))
}
