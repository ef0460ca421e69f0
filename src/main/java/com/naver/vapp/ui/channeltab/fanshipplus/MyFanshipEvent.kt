package com.naver.vapp.ui.channeltab.fanshipplus

import android.content.Context
import com.naver.vapp.shared.util.RxBus
import com.naver.vapp.ui.channeltab.fanshipplus.detail.PageType
import io.reactivex.Observable

object MyFanshipEvent {

    class Tab(val fanshipProdSeq: String)

    class Fanship(val bundleSeq: Long)

    /**
     * Marker shared by the GoTo events so one observer can take all click navigation from the bus.
     */
    interface MyFanshipClickEvent

    class GoToPost(val postId: String) : MyFanshipClickEvent
    class GoToDeliveryInput(val fanshipDeliverySeq: Long, val ticketId:String? = null, val isModify: Boolean = false) : MyFanshipClickEvent
    class GoToDeliveryConfirm(val fanshipDeliverySeq: Long) : MyFanshipClickEvent
    class GoToWebView(val url: String) : MyFanshipClickEvent
    class GoToDetail(val pageType: PageType, val productSeq: Long) : MyFanshipClickEvent
    class GoToTicket(val channelCode: String, val eventSeq: Int) : MyFanshipClickEvent
    class GoToProduct(val productSeq: String? = null, val ticketId: String? = null) : MyFanshipClickEvent

    /**
     * Posts to the bus obtained from context, so only observers subscribed through the same
     * context's bus receive it.
     */
    @JvmStatic
    fun postGoToProduct(context: Context, param: GoToProduct) {
        RxBus.forLifecycle(context).post(param)
    }

    @JvmStatic
    fun postFanship(context: Context, tradeSeq: Long) {
        RxBus.forLifecycle(context).post(Fanship(tradeSeq))
    }

    /**
     * Delivers only bus events whose runtime class is clz or a subtype, so observing
     * MyFanshipClickEvent receives every GoTo event below.
     */
    fun <T> observe(context: Context, clz: Class<T>): Observable<T> =
            RxBus.forLifecycle(context).filter { clz.isAssignableFrom(it.javaClass) }.cast(clz)
}
