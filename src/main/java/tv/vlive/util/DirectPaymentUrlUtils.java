package tv.vlive.util;

import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.LocaleUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.naver.vapp.shared.V;

/**
 * Payment url utils
 */

public class DirectPaymentUrlUtils {

    public static String getPaymentUrl() {
        // Dev is checked before stage; any other build gets the production host.
        if (V.Config.isDev()) {
            return "https://dev.m.streaming.example" + getPaymentPath() + getLanguageQuery();
        }

        if (V.Config.isStage()) {
            return "https://stage.m.streaming.example" + getPaymentPath() + getLanguageQuery();
        }

        return "https://m.streaming.example" + getPaymentPath() + getLanguageQuery();
    }

    private static String getCurrencyCode() {
        return CurrencyUtils.getDefault().getDefaultCurrencyCode();
    }

    private static String getLanguageQuery() {
        // Produces the leading "?" so the result is always the first query part after the path.
        return String.format("?lang=%s", LocaleUtils.getLanguageCode());
    }

    /**
     * Returns a query without "?" and percent-encoded values, e.g.
     * currency=USD&itemId=123&type=ticket; null if UTF-8 encoding were unsupported.
     */
    public static String getTicketPaymentQuery(String channelSeq) {
        // A null channelSeq makes URLEncoder throw, which this catch does not handle.
        try {
            return String.format("currency=%s&itemId=%s&type=%s",
                    URLEncoder.encode(getCurrencyCode(), "UTF-8"),
                    URLEncoder.encode(channelSeq, "UTF-8"),
                    URLEncoder.encode("ticket", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same shape as the ticket query plus the kit delivery number; null only on an encoding
     * failure.
     */
    public static String getDeliveryPaymentQuery(String fanshipSeq, String deliverySeq) {
        try {
            String itemId = URLEncoder.encode(fanshipSeq, "UTF-8");
            String type = URLEncoder.encode("delivery", "UTF-8");
            return String.format("currency=%s&itemId=%s&type=%s&fanshipKitDeliverySeq=%s",
                    URLEncoder.encode(getCurrencyCode(), "UTF-8"),
                    itemId,
                    type,
                    URLEncoder.encode(deliverySeq, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getPaymentPath() {
        return "/purchase/payment/direct";
    }

}
