package com.naver.vapp.ui.channeltab.fanshipplus.detail

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.analytics.tracking.GaTracker
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.ui.uke.support.PaginatedLoader

/**
 * Picks one concrete page implementation and screen title from pageType, and sends the matching
 * screen event once at construction.
 */
class MyFanshipDetailPage(
        context: Context,
        productSeq: Long?,
        channelCode: String,
        pageType: PageType?
) {
    private lateinit var page: MyFanshipDetailPageImpl
    var title: String
    /**
     * Delegates to the chosen page and needs page to have been assigned by init.
     */
    val adapter get() = page.adapter

    fun <T> createLoader(adapter: ZenroRex, layoutManager: RecyclerView.LayoutManager) =
            page.createLoader<T>(adapter, layoutManager)

    fun <T> observeLoader(adapter: ZenroRex, loader: PaginatedLoader<T>?) =
            page.observeLoader(adapter, loader)

    init {
        when (pageType) {
            PageType.EVENT -> {
                page = EventDetailPage(context, channelCode)
                title = context.getString(R.string.Ww)
                GaTracker.getScreen().showMyFanshipEvent()
            }
            PageType.WELCOME_KIT -> {
                // WELCOME_KIT and PRE_SALE_TICKET require productSeq. A null value throws
                // NullPointerException here.
                page = DeliveryDetailPage(context, productSeq!!)
                title = context.getString(R.string.VQ)
                GaTracker.getScreen().showTrackingNumber()
            }
            PageType.PRE_SALE_TICKET -> {
                page = PreSaleTicketDetailPage(context, productSeq!!, channelCode)
                title = context.getString(R.string.N3)
                GaTracker.getScreen().showMyFanshipPresale()
            }
            else -> {
                // Without a page type no page is created, only the title is set
                title = "DETAILS"
            }
        }
    }
}
