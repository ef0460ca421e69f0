package com.naver.vapp.base.store

import com.naver.vapp.shared.rx.RxSchedulers

import io.reactivex.functions.Consumer

/**
 * Falls back to the plain price dialog when the related tickets could not be loaded.
 */
class AskToBuyProductErrorConsumer(
    private val outer: AskToBuyProductOnSubscribe,
    private val downstream: Consumer<MarketDialog.Answer>
) : Consumer<Throwable?> {

    /**
     * The error itself is dropped: any ticket loading failure still asks the user, just without
     * tickets, so the flow never fails at this step.
     */
    override fun accept(throwable: Throwable?) {
        val dialog = outer.logic.dialog
        dialog.showPriceDialog(
            outer.context, outer.product.title, outer.price.toInt(), false
        )
            .subscribeOn(RxSchedulers.getMainScheduler())
            .subscribe(downstream)
    }
}
