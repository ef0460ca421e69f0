package com.naver.vapp.base.store

import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.rx.RxSchedulers

import io.reactivex.functions.Consumer

/**
 * Shows the purchase dialog together with the related tickets once they are known.
 */
class AskToBuyProductTicketsConsumer(
    private val outer: AskToBuyProductOnSubscribe,
    private val downstream: Consumer<MarketDialog.Answer>
) : Consumer<List<TicketV2>?> {

    /**
     * The tickets may be null and are passed on as they are; the price is truncated to an Int, so
     * 1.9 shows as 1.
     */
    override fun accept(tickets: List<TicketV2>?) {
        val dialog = outer.logic.dialog
        dialog.showTicketPurchaseDialog(
            outer.context,
            outer.product.title,
            outer.price.toInt(),
            tickets
        )
            .subscribeOn(RxSchedulers.getMainScheduler())
            .subscribe(downstream)
    }
}
