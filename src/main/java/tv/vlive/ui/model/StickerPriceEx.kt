package tv.vlive.ui.model

import com.naver.vapp.model.v2.store.Currency
import com.naver.vapp.model.v2.store.UserCoin
import com.naver.vapp.model.v2.v.sticker.StickerPack
import com.naver.vapp.utils.CurrencyUtils
import java.text.NumberFormat

/**
 * Only the first policy counts. If the chosen currency is null, or there are no policies, the
 * result is VCOIN.
 */
fun StickerPack.getCurrency(userCoin: UserCoin): String {
    pricePolicies.firstOrNull()?.apply {
        val currency = if (standardPriceCurrency.isNullOrEmpty()) {
            policyPriceCurrency
        } else {
            if (isCoinAvailable(userCoin)) {
                standardPriceCurrency
            } else {
                policyPriceCurrency
            }
        }
        // A null currency drops through to the VCOIN fallback instead of returning null.
        if (currency != null) return currency
    }
    return Currency.VCOIN.name
}

// True when the user's coin balance covers the standard price of the first policy.
fun StickerPack.isCoinAvailable(userCoin: UserCoin): Boolean {
    // An empty policy list counts as not affordable.
    return pricePolicies.firstOrNull()?.run {
        standardPrice <=  userCoin.totalAmount
    } ?: false
}

/**
 * Zero with no policies; otherwise it takes the same branch as getCurrency, so the amount and its
 * currency agree.
 */
fun StickerPack.getPrice(userCoin: UserCoin): Float {
    return pricePolicies.firstOrNull()?.run {
        if (standardPriceCurrency.isNullOrEmpty()) {
            policyPrice
        } else {
            if (isCoinAvailable(userCoin)) {
                standardPrice
            } else {
                policyPrice
            }
        }
    } ?: 0f
}

/**
 * Cost price before discount, picked by the same branches as getPrice.
 */
fun StickerPack.getOriginalPrice(userCoin: UserCoin): Float {
    return pricePolicies.firstOrNull()?.run {
        if (standardPriceCurrency.isNullOrEmpty()) {
            policyCostPrice
        } else {
            if (isCoinAvailable(userCoin)) {
                standardCostPrice
            } else {
                policyCostPrice
            }
        }
    } ?: 0f
}

fun StickerPack.getPriceText(userCoin: UserCoin): String {
    return if (getCurrency(userCoin) == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getPrice(userCoin))
    } else {
        CurrencyUtils.getInstance().formatPrice(getPrice(userCoin), getCurrency(userCoin))
    }
}

fun StickerPack.getOriginalPriceText(userCoin: UserCoin): String {
    return if (getCurrency(userCoin) == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getOriginalPrice(userCoin))
    } else {
        CurrencyUtils.getInstance().formatPrice(getOriginalPrice(userCoin), getCurrency(userCoin))
    }
}
