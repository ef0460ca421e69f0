package com.naver.vapp.utils

import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.model.ModelManager
import com.naver.vapp.model.v2.store.Ticket
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyUtils private constructor() {
    companion object {
        private const val defaultKey = "default"
        const val vcoinCode = "VCOIN"
        private var instance: CurrencyUtils? = null

        @JvmStatic
        fun getInstance() = (instance ?: CurrencyUtils().also {
            instance = it
        })

        @JvmStatic
        fun getInstance2() = getInstance()

        @JvmStatic
        fun getDefault() = getInstance()

        @JvmStatic
        fun clearInstance() {
            instance = null
        }
    }

    /**
     * Keys are used as country codes and values as currency codes. The "default" entry is skipped
     * as a country when matching.
     */
    private val currencyMap: Map<*, *> by lazy {
        GpopValue.optional_etc_supported_currency.get(VApplication.getContext(), Map::class.java)
    }

    private fun isVcoin(currency: String) = currency.equals(vcoinCode, true)

    fun isSupportedCurrency(targetCurrency: String): Boolean {
        // Matching ignores case, and blank or non-string values never match.
        currencyMap.keys.forEach { k ->
            val v = currencyMap[k]
            if (v is String && !v.isNullOrBlank()) {
                if (k != defaultKey && targetCurrency.equals(v, true)) {
                    return true
                }
            }
        }
        return false
    }

    fun formatTicketPrice(ticket: Ticket): String {
        return when {
            // The inner returns exit the function directly, so this when never yields a value to
            // the outer return.
            ticket.isFree() -> return VApplication.getContext().getString(R.string.icon_free)
            isVcoin(ticket.ticketPriceCurrency) -> {
                // VCOIN has no ISO currency, so it is shown as a plain number with no symbol.
                return DecimalFormat.getInstance().format(ticket.ticketPrice)
            }
            else -> formatPrice(ticket.ticketPrice, ticket.ticketPriceCurrency)
        }
    }

    fun getCurrencySymbol(currency: String): String {
        return when {
            isVcoin(currency) -> ""
            else -> {
                // This reads the config again instead of using the lazy map, so it sees the
                // current value.
                GpopValue.optional_etc_supported_currency.get(VApplication.getContext(), Map::class.java).values.forEach {
                    if (it != null && it is String) {
                        if (currency.equals(it, true)) {
                            // Currency.getInstance throws if a configured value is not a valid ISO
                            // 4217 code.
                            return Currency.getInstance(currency.uppercase(Locale.ROOT)).symbol
                        }
                    }
                }
                return Currency.getInstance(Locale.US).symbol
            }
        }
    }

    fun formatPrice(price: Float, ticketPriceCurrency: String): String {
        var locale = Locale.US
        for (k in currencyMap.keys) {
            val v = currencyMap[k]
            if (v is String && !v.isNullOrBlank()) {
                if (k != defaultKey && ticketPriceCurrency.equals(v, true)) {
                    // Only the country is set. For example, key "KR" gives Locale("", "KR"), whose
                    // currency formatter uses KRW. With no match, US dollar formatting is used.
                    locale = Locale("", k.toString())
                    break
                }
            }
        }
        return NumberFormat.getCurrencyInstance(locale).format(price)
    }

    fun getDefaultCurrencyCode(): String {
        val modelGcc = ModelManager.INSTANCE.initModel.gcc
        // A missing country code gives "", while an unknown country gives USD.
        if (modelGcc.isNullOrBlank()) {
            return ""
        }
        return currencyMap[modelGcc]
                .let { if (it is String && !it.isNullOrBlank()) it else return Currency.getInstance(Locale.US).currencyCode }
    }

    fun normalizeCurrency(rawCurrency: String): String {
        // A missing "default" entry becomes the text "null".
        val defaultValue = currencyMap[defaultKey].toString()
        return when {
            (rawCurrency.equals(defaultValue, true) || isVcoin(rawCurrency)) -> rawCurrency
            else -> {
                currencyMap.values.forEach {
                    if (it !is String)
                        return@forEach
                    if (rawCurrency.equals(it, true)) {
                        return rawCurrency
                    }
                }
                // Any currency not listed, for example an unsupported code, is replaced by the
                // default value.
                return defaultValue
            }
        }
    }
}
