package tv.vlive.util

import android.net.Uri
import com.naver.vapp.utils.CurrencyUtils
import com.naver.vapp.utils.LocaleUtils
import com.naver.vapp.shared.V

/**
 * Builds the direct-payment page URL and the form-encoded bodies posted to it.
 */
class DirectPaymentUrlUtil {

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_ITEM_ID = "itemId"
        private const val KEY_CURRENCY = "currency"
        private const val KEY_FANSHIP_KIT_DELIVERY_SEQ = "fanshipKitDeliverySeq"

        /**
         * Ticket bodies send the literal type "ticket", not a PaymentType name.
         */
        @JvmStatic
        fun buildTicketPostData(ticketId: String, deliverySeq: Int): String {
            return PostData.Builder()
                .addRegionCode()
                .appendParam(KEY_CURRENCY, CurrencyUtils.getInstance().getDefaultCurrencyCode())
                .appendParam(KEY_ITEM_ID, ticketId)
                .appendParam(KEY_TYPE, "ticket")
                .appendParam(KEY_FANSHIP_KIT_DELIVERY_SEQ, deliverySeq.toString())
                .toString()
        }

        /**
         * Fanship bodies send no delivery sequence, unlike ticket and delivery.
         */
        @JvmStatic
        fun buildFanshipPostData(ticketId: String): String {
            return PostData.Builder()
                .addRegionCode()
                .appendParam(KEY_CURRENCY, CurrencyUtils.getInstance().getDefaultCurrencyCode())
                .appendParam(KEY_ITEM_ID, ticketId)
                .appendParam(KEY_TYPE, PaymentType.FANSHIP.name)
                .toString()
        }

        @JvmStatic
        fun buildDeliveryPostData(ticketId: String, deliverySeq: Int): String {
            return PostData.Builder()
                .addRegionCode()
                .appendParam(KEY_CURRENCY, CurrencyUtils.getInstance().getDefaultCurrencyCode())
                .appendParam(KEY_ITEM_ID, ticketId)
                .appendParam(KEY_TYPE, PaymentType.DELIVERY.name)
                .appendParam(KEY_FANSHIP_KIT_DELIVERY_SEQ, deliverySeq.toString())
                .toString()
        }

        @JvmStatic
        fun buildPaymentUrl(): String {
            // Dev is checked before stage, so a build reporting both gets the dev host.
            val baseUrl: String = when {
                V.Config.isDev() -> "https://dev.m.streaming.example/purchase/payment/direct"
                V.Config.isStage() -> "https://stage.m.streaming.example/purchase/payment/direct"
                else -> "https://m.streaming.example/purchase/payment/direct"
            }

            // The language code travels in the query string while everything else goes in the POST
            // body.
            return Uri.parse(baseUrl).buildUpon().appendQueryParameter("lang", LocaleUtils.getLanguageCode()).toString()
        }

        /**
         * The type value is the enum name as written, for example "VIDEOPACK", so renaming a
         * constant changes what the server receives.
         */
        @JvmStatic
        fun buildPostData(paymentType: PaymentType, itemId: String): String {
            return PostData.Builder()
                .addRegionCode()
                .appendParam(KEY_CURRENCY, CurrencyUtils.getInstance().getDefaultCurrencyCode())
                .appendParam(KEY_ITEM_ID, itemId)
                .appendParam(KEY_TYPE, paymentType.name)
                .toString()
        }
    }

    enum class PaymentType {
        FANSHIP, DELIVERY, LIGHTSTICK, STICKER, VIDEOPACK, VIDEO
    }
}
