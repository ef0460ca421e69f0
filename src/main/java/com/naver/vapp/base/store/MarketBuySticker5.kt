package com.naver.vapp.base.store

import android.content.Context
import com.naver.vapp.base.util.DirectPaymentUrlUtil
import com.naver.vapp.base.util.isCoinAvailable
import com.naver.vapp.model.store.sticker.V2StickerPack
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketBuySticker5(
    val market : Market,
    val pack: V2StickerPack,
    private val context: Context,
    val model: GlobalViewModel
) : Function<Any, ObservableSource<out Boolean>> {

    /**
     * Takes Any, so any upstream value triggers it. The coin check picks confirm-then-order or a
     * direct sticker payment by the pack's productId, with no null assertion here.
     */
    override fun apply(accept: Any): ObservableSource<out Boolean> {
        return if (pack.isCoinAvailable(market.logic.userCoin)) {
            market.logic.askToBuySticker(context, pack).flatMap(MarketBuySticker5Flow(this))
        } else {
            market.logic.orderDeliveryPaymentForItem(context, DirectPaymentUrlUtil.PaymentType.STICKER, pack.productId, model)
        }
    }
}
