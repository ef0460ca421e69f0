package com.naver.vapp.base.store

import app.analytics.tracking.GaTracker
import com.naver.vapp.VApplication
import com.naver.vapp.base.log.analytics.TuneManager
import com.naver.vapp.model.store.Purchase
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.analytics.google.GAEcommerce
import com.naver.vapp.shared.util.CurrencyUtils
import com.naver.vapp.shared.util.ListUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Records analytics for a completed fanship order and emits true.
 */
class MarketLogicOrderFanship3(private val ticket: TicketV2) : Function<List<Purchase>, ObservableSource<out Boolean>> {
    override fun apply(it: List<Purchase>): ObservableSource<out Boolean> {
        // An empty or null result means no purchase to track, so the order fails instead.
        if (ListUtils.isEmptyOrNull(it)) {
            return Observable.error(MarketError.Unknown())
        }

        // google analytics
        GaTracker.getEvent().premiumBuyChannelplus(ticket.ticketId, ticket.title)
        // Only the first purchase's payment number is used as the transaction id.
        GAEcommerce.Purchase.addProduct(ticket)
                .transactionId(it[0].paymentNo.toString())
                .transactionAffiliation("V Store")
                .transactionRevenue(ticket.ticketPrice.toDouble())
                .send()
        // tune
        val priceSymbol = CurrencyUtils.obtain(VApplication.appContext)
                .getCurrencySymbol(ticket.ticketPriceCurrency.orEmpty())
        // Fanship tracking passes the currency symbol, unlike the stick flow, which passes the raw
        // currency code.
        TuneManager.trackPurchase(ticket.ticketId, "FANSHIP", ticket.ticketPrice.toDouble(),
                priceSymbol, ticket.title)
        // Coin use is tracked only when the ticket was priced in VCOIN, compared
        // case-insensitively.
        if (ticket.ticketPriceCurrency.equals("VCOIN", true)) {
            TuneManager.trackCoinUse(ticket.ticketPrice.toInt())
        }
        return Observable.just(true)
    }
}
