package com.naver.vapp.base.extension

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.model.store.OrderResultPurchase
import com.naver.vapp.shared.util.TimeUtils
import java.util.Locale

/**
 * Texts of a row of the coins spent list (my coin screen); each gives "" for a null purchase.
 */

/** The day of the purchase. */
fun OrderResultPurchase?.getDateText(context: Context): String {
    val date = TimeUtils.parseAnyDate(this?.createYmdt ?: return "") ?: return ""
    return TimeUtils.formatDate(context, date)
}

/** The item bought, with the refund label in front when the payment was (partly) refunded. */
fun OrderResultPurchase?.getTitleText(context: Context): String {
    this ?: return ""
    val title = purchaseItem.title ?: ""
    val refundmentPrice = payment?.refundmentPrice ?: 0f
    if (refundmentPrice <= 0f) {
        return title
    }
    val label = if (purchasePrice - refundmentPrice <= 0f) {
        context.getString(R.string.my_coin_refunded)
    } else {
        context.getString(R.string.my_coin_partial_refund)
    }
    return String.format("%s %s", label, title)
}

/** The coins paid, as a whole number with grouping. */
fun OrderResultPurchase?.getChargeText(): String {
    this ?: return ""
    return String.format(Locale.US, "%,d", purchasePrice.toLong())
}
