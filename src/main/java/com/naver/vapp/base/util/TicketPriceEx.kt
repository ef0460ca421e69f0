package com.naver.vapp.base.util

import android.content.Context
import com.naver.vapp.model.store.Currency
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.shared.util.CurrencyUtils
import java.text.NumberFormat

/**
 * Uses the standard price only when a standard currency exists and the user's coins cover it;
 * otherwise falls back to the ticket price.
 */
fun TicketV2.getPrice(userCoin: UserCoin): Float =
    if (this.standardPriceCurrency.isNullOrEmpty()) {
        ticketPrice
    } else {
        when (isCoinAvailable(userCoin)) {
            true -> standardPrice
            else -> ticketPrice
        }
    }

/**
 * Same selection as getPrice, applied to the cost prices, so the original and current price come
 * from the same source.
 */
fun TicketV2.getOriginalPrice(userCoin: UserCoin): Float =
    if (this.standardPriceCurrency.isNullOrEmpty()) {
        ticketCostPrice
    } else {
        when (isCoinAvailable(userCoin)) {
            true -> standardCostPrice
            else -> ticketCostPrice
        }
    }

/**
 * A null currency becomes "", which never equals Currency.VCOIN.name, so the text helpers send it
 * to CurrencyUtils.
 */
fun TicketV2.getCurrency(userCoin: UserCoin): String =
    if (this.standardPriceCurrency.isNullOrEmpty()) {
        ticketPriceCurrency ?: ""
    } else {
        when (isCoinAvailable(userCoin)) {
            true -> standardPriceCurrency ?: ""
            else -> ticketPriceCurrency ?: ""
        }
    }

fun TicketV2.getPriceText(context: Context, userCoin: UserCoin): String {
    // Coin prices are shown as a locale-formatted number without a currency symbol.
    return if (getCurrency(userCoin) == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getPrice(userCoin))
    } else {
        CurrencyUtils.obtain(context).formatPrice(getPrice(userCoin), getCurrency(userCoin))
    }
}

fun TicketV2.getOriginalPriceText(context: Context, userCoin: UserCoin): String {
    return if (getCurrency(userCoin) == Currency.VCOIN.name) {
        NumberFormat.getInstance().format(getOriginalPrice(userCoin))
    } else {
        CurrencyUtils.obtain(context).formatPrice(getOriginalPrice(userCoin), getCurrency(userCoin))
    }
}

/**
 * Compares standardPrice, not ticketPrice: with 100 coins, a standard price of 120 is unavailable,
 * so the ticket price is used.
 */
fun TicketV2.isCoinAvailable(userCoin: UserCoin): Boolean = standardPrice <= userCoin.totalAmount
