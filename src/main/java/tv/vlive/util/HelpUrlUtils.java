package tv.vlive.util;

import com.naver.vapp.utils.LocaleUtils;

import com.naver.vapp.shared.V;

/**
 * Builds help page URLs for the current environment. Every URL ends with a lang query taken from
 * the current locale.
 */
public class HelpUrlUtils {

    /**
     * The dev check takes precedence over stage, and anything else gets the production host.
     */
    private static String getBaseUrl() {
        if (V.Config.isDev()) {
            return "https://dev.m.streaming.example/help";
        } else if (V.Config.isStage()) {
            return "https://stage.m.streaming.example/help";
        } else {
            return "https://m.streaming.example/help";
        }
    }

    // 코인 환불
    public static String getRefundCoinUrl() {
        return getBaseUrl() + "/refundCoin" + getLanguageQuery();
    }

    // 구독 해지
    public static String getCancelSubscriptionUrl() {
        return getBaseUrl() + "/cancelSubscription" + getLanguageQuery();
    }

    private static String getLanguageQuery() {
        return "?lang=" + LocaleUtils.getLanguageCode();
    }

    // 도움말 URL
    public static String getHelpUrl() {
        return getBaseUrl() + getLanguageQuery();
    }

    // 의견 URL
    public static String getOpinionUrl() {
        return getBaseUrl() + "/opinion" + getLanguageQuery();
    }

    // Light Stick 환불
    public static String getRefundLightStickUrl() {
        return getBaseUrl() + "/refundLightStick" + getLanguageQuery();
    }

    // 법정대리인 동의 철회 (guardian consent retraction)
    public static String getRetractionUrl() {
        return getBaseUrl() + "/retraction" + getLanguageQuery();
    }

    // 회원 탈퇴
    public static String getWithdrawalUrl() {
        return getBaseUrl() + "/withdrawal" + getLanguageQuery();
    }
}
