package com.naver.vapp.base.store

import android.content.Context

import com.naver.vapp.base.util.DirectPaymentUrlUtil
import com.naver.vapp.base.util.isCoinAvailable
import com.naver.vapp.model.store.Product
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.home.GlobalViewModel

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Rents a product with coins when the balance covers it, otherwise through direct payment.
 */
class RentMapper(val market: Market, val product: Product, val context: Context, val model: GlobalViewModel) : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(t: Boolean): ObservableSource<out Boolean> =
            if (product.isCoinAvailable(Market.getLogic(market).userCoin)) {
                // The confirmation dialog is subscribed on the main scheduler because it shows UI.
                Market.getLogic(market).confirmProductPurchase(context, product)
                        .subscribeOn(RxSchedulers.mainScheduler)
                        .flatMap(RentMapperInner(this))
            } else {
                // Throws if the product has no id, since the id is force-unwrapped.
                Market.getLogic(market).orderDeliveryPaymentForItem(context, DirectPaymentUrlUtil.PaymentType.VIDEO, product.productId!!, model)
            }
}
