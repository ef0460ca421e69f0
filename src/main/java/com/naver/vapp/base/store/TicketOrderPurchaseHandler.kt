package com.naver.vapp.base.store

import app.analytics.tracking.GaTracker
import com.naver.vapp.base.log.analytics.TuneManager
import com.naver.vapp.model.store.Purchase
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.analytics.google.GAEcommerce
import com.naver.vapp.shared.util.ListUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Turns the purchase list returned by a ticket order into a single true, reporting the sale to
 * analytics on the way.
 */
class TicketOrderPurchaseHandler(
        val ticket: TicketV2
) : Function<List<Purchase>, ObservableSource<out Boolean>> {
    override fun apply(it: List<Purchase>): ObservableSource<out Boolean> {
        // An empty or null list fails the chain before any analytics event is sent.
        if (ListUtils.isEmptyOrNull(it)) {
            return Observable.error(MarketError.Unknown())
        }
        GaTracker.getEvent()
                .premiumBuyVliveplus(
                        ticket.ticketId, ticket.title)
        GAEcommerce.Purchase.addProduct(ticket)
                .transactionId(it[0].paymentNo.toString())
                .transactionAffiliation("V Store")
                .transactionRevenue(ticket.ticketPrice.toDouble())
                .send()
        // Unlike stickers, the Tune purchase event is sent for every ticket, including free ones.
        TuneManager.trackPurchase(
                ticket.ticketId,
                "VLIVE+",
                ticket.ticketPrice.toDouble(),
                ticket.ticketPriceCurrency,
                ticket.title
        )
        // Coin use is counted only when the currency is VCOIN, compared without regard to case.
        if (ticket.ticketPriceCurrency.equals("VCOIN", true)) {
            TuneManager.trackCoinUse(ticket.ticketPrice.toInt())
        }
        return Observable.just(true)
    }
}
