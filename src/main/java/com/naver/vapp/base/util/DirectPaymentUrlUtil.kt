package com.naver.vapp.base.util

import android.content.Context
import android.net.Uri
import com.naver.vapp.shared.V
import com.naver.vapp.shared.util.CurrencyUtils
import com.naver.vapp.shared.util.LocaleUtils
import kotlin.jvm.JvmStatic

class DirectPaymentUrlUtil {
    companion object {
        private const val TYPE_KEY = "type"
        private const val ITEM_ID_KEY = "itemId"
        private const val CURRENCY_KEY = "currency"
        private const val FANSHIP_KIT_DELIVERY_SEQ_KEY = "fanshipKitDeliverySeq"

        @JvmStatic
        fun getDirectPaymentUrl(): String {
            return Uri.parse(
                when {
                    // Environment is chosen once per call; the language parameter is appended
                    // after the host is picked.
                    V.Config.isDev() -> "https://dev.m.streaming.example/purchase/payment/direct"
                    V.Config.isStage() -> "https://stage.m.streaming.example/purchase/payment/direct"
                    else -> "https://m.streaming.example/purchase/payment/direct"
                }
            ).buildUpon()
                .appendQueryParameter("lang", LocaleUtils.normalizedLanguage).toString()
        }

        @JvmStatic
        fun buildDeliveryUrl(context: Context, ticketId: String, kitDeliverySeq: Int): String {
            val currency = CurrencyUtils.obtain(context).getDefaultCurrencyCode()
            // Parameters go in a fixed order: region, currency, item id, type, then any delivery
            // sequence.
            return PostData.Builder()
                .addRegionCode()
                .addParam(CURRENCY_KEY, currency)
                .addParam(ITEM_ID_KEY, ticketId)
                .addParam(TYPE_KEY, PaymentType.DELIVERY.name)
                .addParam(
                    FANSHIP_KIT_DELIVERY_SEQ_KEY,
                    kitDeliverySeq.toString()
                )
                .toString()
        }

        @JvmStatic
        fun buildFanshipUrl(context: Context, ticketId: String): String {
            val currency = CurrencyUtils.obtain(context).getDefaultCurrencyCode()
            return PostData.Builder()
                .addRegionCode()
                .addParam(CURRENCY_KEY, currency)
                .addParam(ITEM_ID_KEY, ticketId)
                .addParam(TYPE_KEY, PaymentType.FANSHIP.name)
                .toString()
        }

        /**
         * Same as buildFanshipUrl plus the kit delivery sequence; the type stays FANSHIP, unlike
         * buildDeliveryUrl which sends DELIVERY.
         */
        @JvmStatic
        fun buildFanshipDeliveryUrl(
            context: Context,
            ticketId: String,
            fanshipKitDeliverySeq: Int
        ): String {
            val currency = CurrencyUtils.obtain(context).getDefaultCurrencyCode()
            return PostData.Builder()
                .addRegionCode()
                .addParam(CURRENCY_KEY, currency)
                .addParam(ITEM_ID_KEY, ticketId)
                .addParam(
                    TYPE_KEY,
                    PaymentType.FANSHIP.name
                )
                .addParam(
                    FANSHIP_KIT_DELIVERY_SEQ_KEY,
                    fanshipKitDeliverySeq.toString()
                )
                .toString()
        }

        /**
         * The enum name is sent verbatim as the type value, so renaming a PaymentType constant
         * changes the request.
         */
        @JvmStatic
        fun buildUrl(context: Context, paymentType: PaymentType, itemId: String): String {
            val currency = CurrencyUtils.obtain(context).getDefaultCurrencyCode()
            return PostData.Builder()
                .addRegionCode()
                .addParam(CURRENCY_KEY, currency)
                .addParam(ITEM_ID_KEY, itemId)
                .addParam(TYPE_KEY, paymentType.name)
                .toString()
        }
    }

    /**
     * Constant names are sent as the type parameter, so they must match what the payment page
     * expects.
     */
    enum class PaymentType {
        FANSHIP, DELIVERY, LIGHTSTICK, STICKER, VIDEOPACK, VIDEO
    }

}
