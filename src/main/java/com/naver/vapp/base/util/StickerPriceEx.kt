package com.naver.vapp.base.util

import android.content.Context
import com.naver.vapp.model.store.Currency
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.sticker.V2StickerPack
import com.naver.vapp.shared.util.CurrencyUtils
import java.text.NumberFormat

/**
 * pricePolicies is non-null here; an empty list means coin payment is unavailable.
 */
fun V2StickerPack.isCoinAvailable(userCoin: UserCoin): Boolean {
    return this.pricePolicies.firstOrNull()?.let {
        it.standardPrice <= userCoin.totalAmount
    } ?: false
}

fun V2StickerPack.getCurrency(userCoin: UserCoin): String {
    val priceInfo = this.pricePolicies.firstOrNull()

    // A blank standard currency selects the policy currency. Otherwise the standard currency is
    // used only when coins cover standardPrice; with no policy, VCOIN.
    return priceInfo?.run {
        if (this.standardPriceCurrency.isNullOrEmpty()) {
            this.policyPriceCurrency
        } else if (this@getCurrency.isCoinAvailable(userCoin)) {
            this.standardPriceCurrency
        } else {
            this.policyPriceCurrency
        }
    } ?: Currency.VCOIN.name
}

/**
 * The branch choice must stay in step with getCurrency so the amount and its unit match.
 */
fun V2StickerPack.getPrice(userCoin: UserCoin): Float {
    return this.pricePolicies.firstOrNull()?.let {
        if (it.standardPriceCurrency.isNullOrEmpty()) {
            it.policyPrice
        } else if (this@getPrice.isCoinAvailable(userCoin)) {
            it.standardPrice
        } else {
            it.policyPrice
        }
    } ?: 0.0F
}

fun V2StickerPack.getPriceText(context: Context, userCoin: UserCoin): String {
    val currencyUnit = getCurrency(userCoin)
    // VCOIN is shown as a plain locale number, and other currencies are formatted by
    // CurrencyUtils.
    return if (currencyUnit == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getPrice(userCoin))
    } else {
        CurrencyUtils.getOrCreate(context)
            .formatPrice(getPrice(userCoin), getCurrency(userCoin))
    }
}

/**
 * Cost price, chosen by the same standard/policy rule as getPrice.
 */
fun V2StickerPack.getOriginalPrice(userCoin: UserCoin): Float {
    return this.pricePolicies.firstOrNull()?.let {
        if (it.standardPriceCurrency.isNullOrEmpty()) {
            it.policyCostPrice
        } else if (this@getOriginalPrice.isCoinAvailable(userCoin)) {
            it.standardCostPrice
        } else {
            it.policyCostPrice
        }
    } ?: 0.0F
}

fun V2StickerPack.getOriginalPriceText(context: Context, userCoin: UserCoin): String {
    val currencyUnit = getCurrency(userCoin)
    return if (currencyUnit == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getOriginalPrice(userCoin))
    } else {
        CurrencyUtils.getOrCreate(context)
            .formatPrice(getOriginalPrice(userCoin), getCurrency(userCoin))
    }
}
