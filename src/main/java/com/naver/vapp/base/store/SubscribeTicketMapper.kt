package com.naver.vapp.base.store

import app.analytics.tracking.GaTracker

import com.naver.vapp.base.log.analytics.TuneManager
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.shared.analytics.google.GAEcommerce
import com.naver.vapp.ui.home.GlobalViewModel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Logs analytics for a completed ticket purchase, then opens the channel detail; always emits
 * true.
 */
class SubscribeTicketMapper(private val ticket: TicketV2, private val loadingContext: LoadingContext, private val model: GlobalViewModel, private val channel: StoreChannel) : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(t: Boolean): ObservableSource<out Boolean> {
        val productId = ticket.ticketId
        val price = ticket.ticketPrice
        val currencyCode = ticket.ticketPriceCurrency
        val productName = ticket.title
        // analytics
        GaTracker.getEvent().logTicketPurchase(productId, productName)
        // Ecommerce
        GAEcommerce.Purchase.addProduct(ticket)
                .transactionId(loadingContext.purchased.orderId)
                .transactionAffiliation("Google Play Store")
                .transactionRevenue(price.toDouble())
                .send()
        // Revenue is sent as a double; a price of 5 is sent as 5.0.
        TuneManager.trackPurchase(productId, "CHANNEL+", price.toDouble(), currencyCode, productName)
        // Coin use is tracked only for the coin currency, matched ignoring case.
        if (currencyCode.equals("VCOIN", true)) {
            // The price is truncated to an int, so 2.9 is tracked as 2.
            TuneManager.trackCoinUse(price.toInt())
        }
        model.openChannelDetail(channel)
        return Observable.just(true)
    }
}
