package com.naver.vapp.base.util

import android.content.Context
import com.naver.vapp.model.store.Currency
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.shared.util.CurrencyUtils
import java.text.NumberFormat

/**
 * Only the first price policy counts. With no policies, or a null list, coin payment is reported
 * as unavailable.
 */
fun Product.isCoinAvailable(userCoin: UserCoin): Boolean {
    return this.pricePolicies?.firstOrNull()?.let {
        it.standardPrice <= userCoin.totalAmount
    } ?: false
}

fun Product.getCurrency(userCoin: UserCoin): String {
    val priceInfo = this.pricePolicies?.firstOrNull()

    // A blank standardPriceCurrency means only the policy price exists. Otherwise the standard
    // currency is used only while the user's coins cover standardPrice.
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
 * Follows the same branch choice as getCurrency, so the price and its currency always come from
 * the same side of the policy.
 */
fun Product.getPrice(userCoin: UserCoin): Float {
    return this.pricePolicies?.firstOrNull()?.let {
        if (it.standardPriceCurrency.isNullOrEmpty()) {
            it.policyPrice
        } else if (this@getPrice.isCoinAvailable(userCoin)) {
            it.standardPrice
        } else {
            it.policyPrice
        }
    } ?: 0.0F
}

fun Product.getPriceText(context: Context, userCoin: UserCoin): String {
    // VCOIN amounts are plain locale numbers; any other currency goes through CurrencyUtils
    // formatting.
    return if (getCurrency(userCoin) == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getPrice(userCoin))
    } else {
        CurrencyUtils.getOrCreate(context)
            .formatPrice(this.getPrice(userCoin), getCurrency(userCoin))
    }
}

/**
 * Cost price, picked by the same standard/policy rule as getPrice.
 */
fun Product.getOriginalPrice(userCoin: UserCoin): Float {
    return this.pricePolicies?.firstOrNull()?.let {
        if (it.standardPriceCurrency.isNullOrEmpty()) {
            it.policyCostPrice
        } else if (this@getOriginalPrice.isCoinAvailable(userCoin)) {
            it.standardCostPrice
        } else {
            it.policyCostPrice
        }
    } ?: 0.0F
}

fun Product.getOriginalPriceText(context: Context, userCoin: UserCoin): String {
    return if (getCurrency(userCoin) == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getOriginalPrice(userCoin))
    } else {
        CurrencyUtils.getOrCreate(context).formatPrice(
            getOriginalPrice(userCoin),
            getCurrency(userCoin)
        )
    }
}

/**
 * Reads only whether any policy exists, not the user's balance, and returns the device default
 * currency code when one does.
 */
fun Product.getCurrencyUnit(context: Context): String {
    return if (this.pricePolicies.isNullOrEmpty()) {
        "VCOIN"
    } else {
        CurrencyUtils.getOrCreate(context).getDefaultCurrencyCode()
    }
}
