package com.naver.vapp.base.store

import android.content.Context

import com.naver.vapp.model.store.Product

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class AskToBuyProductOnSubscribe(
    val logic: MarketLogic,
    val product: Product,
    val context: Context,
    val price: Float
) : ObservableOnSubscribe<MarketLogic.Flow> {

    /**
     * Both the tickets path and the fallback path feed the same answer consumer, so the emitter
     * sees Next or Ignore either way.
     */
    override fun subscribe(emitter: ObservableEmitter<MarketLogic.Flow>) {
        val downstream = AskToBuyProductAnswerConsumer(emitter)
        // Use the tickets already attached to the product, otherwise load them.
        val source = if (product.relatedTickets != null) {
            // Attached tickets are used even when the list is empty, so no request is made then.
            Observable.just(product.relatedTickets!!)
        } else {
            logic.getApi().getProduct(product)
                .map(AskToBuyProductTicketsFunction)
        }
        source.subscribe(
            AskToBuyProductTicketsConsumer(this, downstream),
            AskToBuyProductErrorConsumer(this, downstream)
        )
    }
}
