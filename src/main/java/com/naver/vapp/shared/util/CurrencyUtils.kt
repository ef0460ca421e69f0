package com.naver.vapp.shared.util

import android.content.Context
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.fanship.Trade
import com.naver.vapp.shared.api.managers.ModelManager
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyUtils {

    /**
     * Config map of country code to currency code, plus a "default" entry; loaded once per
     * instance.
     */
    private val currencyMap: Map<*, *> by lazy {
        GpopValue.optional_etc_supported_currency.get(context, Map::class.java)
    }

    private fun isVcoin(currency: String): Boolean {
        return currency.equals(VCOIN_CODE, ignoreCase = true)
    }

    fun normalizeCurrency(rawCurrency: String): String {
        // A missing "default" entry becomes the string "null" here.
        val default = currencyMap[DEFAULT_KEY].toString()

        return when {
            // Matching is case-insensitive but the caller's spelling is returned, e.g. "usd" stays
            // "usd".
            rawCurrency.equals(default, ignoreCase = true) -> rawCurrency
            isVcoin(rawCurrency) -> rawCurrency
            currencyMap.values.any { it is String && rawCurrency.equals(it, ignoreCase = true) } -> rawCurrency
            else -> default
        }
    }

    fun getDefaultCurrencyCode(): String {
        // Empty string when there is no init model or its country code is blank, unlike the USD
        // fallback below.
        val gcc = ModelManager.INSTANCE.initModel?.gcc ?: return ""
        if (gcc.isBlank()) return ""

        val mapped = currencyMap[gcc] as? String
        if (!mapped.isNullOrBlank()) return mapped

        // Country code not in the map falls back to the US currency, "USD".
        return Currency.getInstance(Locale.US).currencyCode
    }

    fun getCurrencySymbol(currency: String): String {
        if (isVcoin(currency)) return ""
        // Re-reads the config each call instead of using the cached map.
        val found = GpopValue.optional_etc_supported_currency
            .get(context, Map::class.java)
            .values
            .any { it is String && currency.equals(it, ignoreCase = true) }

        return if (found) {
            // Symbol depends on the default locale, e.g. "$" or "US$".
            Currency.getInstance(currency.uppercase(Locale.ROOT)).symbol
        } else {
            Currency.getInstance(Locale.US).symbol
        }
    }

    fun isSupportedCurrency(targetCurrency: String): Boolean {
        return currencyMap.keys.any { key ->
            val value = currencyMap[key]
            // The "default" entry is excluded, so a currency listed only as the default is
            // reported unsupported.
            value is String && value.isNotBlank() &&
                key != DEFAULT_KEY && targetCurrency.equals(value, ignoreCase = true)
        }
    }

    fun formatPrice(price: Float, ticketPriceCurrency: String): String {
        // Formats in the locale of the first country mapping to this currency; with several
        // countries the map order decides. Unknown currencies use US formatting.
        val locale = currencyMap.keys.firstOrNull { key ->
            val value = currencyMap[key]
            value is String && value.isNotBlank() && key != DEFAULT_KEY &&
                ticketPriceCurrency.equals(value, ignoreCase = true)
        }?.let { country -> Locale("", country.toString()) } ?: Locale.US

        return NumberFormat.getCurrencyInstance(locale).format(price)
    }

    fun formatTicketPrice(ticket: TicketV2): String {
        if (ticket.isFree()) return "FREE"
        return if (isVcoin(ticket.ticketPriceCurrency ?: "")) {
            // VCOIN is shown as a plain number with no currency symbol.
            DecimalFormat.getInstance().format(ticket.ticketPrice)
        } else {
            formatPrice(ticket.ticketPrice, ticket.ticketPriceCurrency ?: "")
        }
    }

    fun formatTradeTicketPrice(ticket: Trade.Ticket): String {
        val currency = ticket.storeTicket.ticketPriceCurrency
        val price = ticket.storeTicket.ticketPrice
        // A null currency is shown as free even when the price is non-zero.
        if (price == 0f || currency == null) return "FREE"

        return if (isVcoin(currency)) {
            DecimalFormat.getInstance().format(price)
        } else {
            formatPrice(price, currency)
        }
    }

    fun formatPriceOrFree(price: Float, ticketPriceCurrency: String): String {
        if (price == 0f) return "FREE"
        return if (isVcoin(ticketPriceCurrency)) {
            DecimalFormat.getInstance().format(price)
        } else {
            formatPrice(price, ticketPriceCurrency)
        }
    }

    companion object {
        const val VCOIN_CODE = "VCOIN"
        private const val DEFAULT_KEY = "default"

        private var instance: CurrencyUtils? = null
        private lateinit var context: Context

        /**
         * Only the first call's context is kept; later calls return the existing instance and
         * ignore their context. Passing an Activity would retain it.
         */
        @JvmStatic
        fun getOrCreate(context: Context): CurrencyUtils =
            instance ?: CurrencyUtils().also {
                instance = it
                this.context = context
            }

        @JvmStatic
        fun obtain(context: Context): CurrencyUtils = getOrCreate(context)

        @JvmStatic
        fun getInstance(context: Context): CurrencyUtils = getOrCreate(context)

        @JvmStatic
        fun clearInstance() {
            // Drops the instance so the next getOrCreate reloads the config and takes a new
            // context.
            instance = null
        }
    }
}
