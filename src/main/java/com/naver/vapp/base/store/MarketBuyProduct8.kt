package com.naver.vapp.base.store

import android.content.Context
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.common.ProductChannelInfo
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketBuyProduct8(
    val market : Market,
    val context: Context,
    val product: Product,
    val model: GlobalViewModel,
    val info: ProductChannelInfo?
) : Function<Boolean, ObservableSource<out Any>> {

    /**
     * Defers the bought dialog until subscription, so nothing is shown unless someone subscribes;
     * the result type widens to Any.
     */
    override fun apply(isRealTimePay: Boolean): ObservableSource<out Any> {
        return Observable.create(MarketBuyProduct8Subscribe(this, isRealTimePay))
    }
}
