package com.naver.vapp.base.store

import android.content.Context
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.common.ProductChannelInfo
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketBuyTicket7(
    val market : Market,
    val context: Context,
    val ticket: TicketV2,
    val model: GlobalViewModel,
    val info: ProductChannelInfo?
) : Function<Boolean, ObservableSource<out Any>> {

    /**
     * Wraps the bought-dialog step so it runs only on subscription; the result type widens to Any.
     */
    override fun apply(isRealTimePay: Boolean): ObservableSource<out Any> {
        return Observable.create(MarketBuyTicket7Subscribe(this, isRealTimePay))
    }
}
