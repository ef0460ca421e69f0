package com.naver.vapp.model.v2.store

import com.naver.vapp.R
import com.naver.vapp.utils.CurrencyUtils
import com.naver.vapp.shared.V

class DeliveryFee {
    var ticketId: String? = null
    var price: Float = 0.toFloat()
    var currency: String? = null

    fun getPriceWithSymbol(): String {
        // A zero price or missing currency shows the free label instead of a formatted amount.
        return if (currency != null && price != 0f) {
            CurrencyUtils.getInstance().formatPrice(price, currency!!)
        } else
            V.self().getString(R.string.icon_free)
    }
}
