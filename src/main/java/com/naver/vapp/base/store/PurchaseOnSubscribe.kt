package com.naver.vapp.base.store

import android.content.Context
import com.naver.vapp.model.store.IabProduct
import com.naver.vapp.model.store.IabPurchase
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Starts the billing purchase on subscribe and bridges its result into this emitter.
 */
class PurchaseOnSubscribe(
        val logic: MarketLogic,
        val iab: Iab,
        val productId: String,
        val product: IabProduct,
        val context: Context
) : ObservableOnSubscribe<IabPurchase> {
    override fun subscribe(emitter: ObservableEmitter<IabPurchase>) {
        // The inner subscription's disposable is not kept, so disposing the outer stream does not
        // cancel buyProduct.
        iab.buyProduct(productId, product)
                .subscribe(PurchaseSuccessConsumer(emitter), PurchaseErrorConsumer(this, emitter))
    }
}
