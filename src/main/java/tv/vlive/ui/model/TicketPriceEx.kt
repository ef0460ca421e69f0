package tv.vlive.ui.model

import com.naver.vapp.model.v2.store.Currency
import com.naver.vapp.model.v2.store.Ticket
import com.naver.vapp.model.v2.store.UserCoin
import com.naver.vapp.utils.CurrencyUtils
import java.text.NumberFormat

/**
 * A ticket carries its prices directly, so there is no empty-list fallback; when standard currency
 * is set, a balance covering standardPrice selects it, e.g. balance 100 with standardPrice 100
 * picks standard.
 */
fun Ticket.getCurrency(userCoin: UserCoin): String {
    val priceCurrency: String = if (standardPriceCurrency.isNullOrEmpty()) {
        ticketPriceCurrency
    } else {
        if (isCoinAvailable(userCoin)) {
            standardPriceCurrency
        } else {
            ticketPriceCurrency
        }
    }
    return priceCurrency
}

// True when the user's coin balance covers the standard price.
fun Ticket.isCoinAvailable(userCoin: UserCoin): Boolean {
    // Equal counts as covered, e.g. balance 50 with standardPrice 50 is true.
    return standardPrice <= userCoin.totalAmount
}

/**
 * Must take the same branches as getCurrency so price and currency stay paired.
 */
fun Ticket.getPrice(userCoin: UserCoin): Float {
    return if (standardPriceCurrency.isNullOrEmpty()) {
        ticketPrice
    } else {
        if (isCoinAvailable(userCoin)) {
            standardPrice
        } else {
            ticketPrice
        }
    }
}

fun Ticket.getOriginalPrice(userCoin: UserCoin): Float {
    return if (standardPriceCurrency.isNullOrEmpty()) {
        ticketCostPrice
    } else {
        if (isCoinAvailable(userCoin)) {
            standardCostPrice
        } else {
            ticketCostPrice
        }
    }
}

fun Ticket.getPriceText(userCoin: UserCoin): String {
    return if (getCurrency(userCoin) == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getPrice(userCoin))
    } else {
        CurrencyUtils.getInstance().formatPrice(getPrice(userCoin), getCurrency(userCoin))
    }
}

fun Ticket.getOriginalPriceText(userCoin: UserCoin): String {
    return if (getCurrency(userCoin) == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getOriginalPrice(userCoin))
    } else {
        CurrencyUtils.getInstance().formatPrice(getOriginalPrice(userCoin), getCurrency(userCoin))
    }
}
