package tv.vlive.ui.model

import com.naver.vapp.model.v2.store.Currency
import com.naver.vapp.model.v2.store.Product
import com.naver.vapp.model.v2.store.UserCoin
import com.naver.vapp.utils.CurrencyUtils
import java.text.NumberFormat

/**
 * Falls back to VCOIN with no policies; uses the policy currency when the first policy has no
 * standard currency; otherwise the standard currency only if the balance covers the standard
 * price.
 */
fun Product.getCurrency(userCoin: UserCoin): String {
    if (pricePolicies.isNullOrEmpty()) {
        return Currency.VCOIN.name;
    }
    val priceCurrency = pricePolicies[0].standardPriceCurrency;
    if (priceCurrency.isNullOrEmpty()) {
        return pricePolicies[0].policyPriceCurrency
    }
    return if (isCoinAvailable(userCoin)) {
        return pricePolicies[0].standardPriceCurrency
    } else {
        return pricePolicies[0].policyPriceCurrency
    }
}

// True when the user's coin balance covers the standard price of the first policy.
fun Product.isCoinAvailable(userCoin: UserCoin): Boolean {
    return !pricePolicies.isNullOrEmpty() && pricePolicies[0].standardPrice <= userCoin.totalAmount
}

/**
 * Follows the same branches as getCurrency, so the price always matches the currency it is shown
 * in; zero with no policies.
 */
fun Product.getPrice(userCoin: UserCoin): Float {
    if (pricePolicies.isNullOrEmpty()) {
        return 0f;
    }
    val priceCurrency = pricePolicies[0].standardPriceCurrency;
    if (priceCurrency.isNullOrEmpty()) {
        return pricePolicies[0].policyPrice
    }
    return if (isCoinAvailable(userCoin)) {
        return pricePolicies[0].standardPrice
    } else {
        return pricePolicies[0].policyPrice
    }
}

/**
 * Cost price before discount, chosen by the same branches as getPrice so both texts share one
 * currency.
 */
fun Product.getOriginalPrice(userCoin: UserCoin): Float {
    if (pricePolicies.isNullOrEmpty()) {
        return 0f;
    }
    val priceCurrency = pricePolicies[0].standardPriceCurrency;
    if (priceCurrency.isNullOrEmpty()) {
        return pricePolicies[0].policyCostPrice
    }
    return if (isCoinAvailable(userCoin)) {
        return pricePolicies[0].standardCostPrice
    } else {
        return pricePolicies[0].policyCostPrice
    }
}

/**
 * VCOIN amounts are formatted as plain locale numbers with no currency sign, e.g. 1200f gives
 * "1,200" in an English locale.
 */
fun Product.getPriceText(userCoin: UserCoin): String {
    return if (getCurrency(userCoin) == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getPrice(userCoin))
    } else {
        CurrencyUtils.getInstance().formatPrice(getPrice(userCoin), getCurrency(userCoin))
    }
}


fun Product.getOriginalPriceText(userCoin: UserCoin): String {
    return if (getCurrency(userCoin) == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getOriginalPrice(userCoin))
    } else {
        CurrencyUtils.getInstance().formatPrice(getOriginalPrice(userCoin), getCurrency(userCoin))
    }
}
