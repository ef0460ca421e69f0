package com.naver.vapp.base.store

import android.content.Context
import com.naver.vapp.base.util.DirectPaymentUrlUtil
import com.naver.vapp.base.util.isCoinAvailable
import com.naver.vapp.model.store.Product
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketBuyProduct7(
    val market : Market,
    val product: Product,
    private val context: Context,
    val model: GlobalViewModel
) : Function<Boolean, ObservableSource<out Boolean>> {
    /**
     * The accept value is ignored. With enough coin, the user is asked to confirm and then the
     * order runs. Otherwise a direct video payment starts, which throws if productId is null.
     */
    override fun apply(accept: Boolean): ObservableSource<out Boolean> {
        return if (product.isCoinAvailable(market.logic.userCoin)) {
            market.logic.askToBuyProduct(context, product).flatMap(MarketBuyProduct7Flow(this))
        } else {
            market.logic.orderDeliveryPaymentForItem(context, DirectPaymentUrlUtil.PaymentType.VIDEO, product.productId!!, model)
        }
    }
}
