package com.naver.vapp.base.util

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.model.store.PurchasesCoin
import java.text.DecimalFormat

/**
 * isFullRefund picks between the full refund and the partial refund labels.
 */
fun PurchasesCoin.getLabel(context: Context, isFullRefund: Boolean): String {

    return if (isFullRefund)
        context.getString(R.string.my_coin_refunded)
    else
        context.getString(R.string.my_coin_partial_refund)
}

fun PurchasesCoin.getPrice(): String {
    return DecimalFormat.getInstance().format(coinProduct.totalCoinAmount)
}

fun PurchasesCoin.getTitleWithRefundLabel(context: Context): String? {
    val title: String = coinProduct.title
    // A refund of zero or less means no refund, so the title is shown bare.
    if (refundmentPrice <= 0) {
        return title
    }

    // Full refund when the refunded amount reaches the purchase price, e.g. 1000 - 1000 = 0.
    val isFullRefund = (purchasePrice - refundmentPrice) <= 0

    // Label comes before the title, separated by a space.
    return String.format("%s %s", getLabel(context, isFullRefund), title)
}
