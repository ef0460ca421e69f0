package com.naver.vapp.base.store

import app.analytics.tracking.GaTracker
import com.naver.vapp.base.log.analytics.TuneManager
import com.naver.vapp.model.store.Purchase
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.analytics.google.GAEcommerce
import com.naver.vapp.shared.util.ListUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Records analytics for a light stick order paid by ticket and emits true.
 */
class MarketLogicOrderStick3(private val stick: Stick, private val ticket: TicketV2) : Function<List<Purchase>, ObservableSource<out Boolean>> {
    override fun apply(it: List<Purchase>): ObservableSource<out Boolean> {

        // An empty or null result fails the order before the first purchase is read.
        if (ListUtils.isEmptyOrNull(it)) {
            return Observable.error(MarketError.Unknown())
        }

        //google analytics
        GaTracker.getEvent().premiumBuyLightstick(stick.productId, stick.title, ticket.ticketId, stick.title)
        // The transaction id comes from the first purchase's payment number.
        GAEcommerce.Purchase.addProduct(ticket)
                .transactionId(it[0].paymentNo.toString())
                .transactionAffiliation("V Store")
                .transactionRevenue(ticket.ticketPrice.toDouble())
                .send()
        // tune
        TuneManager.trackCoinUse(ticket.ticketPrice.toInt())
        // Coin use above is always tracked here, whatever the ticket currency is.
        TuneManager.trackPurchase(ticket.ticketId, "LIGHTSTICK",
                ticket.ticketPrice.toDouble(), ticket.ticketPriceCurrency, stick.title)

        return Observable.just(true)
    }
}
