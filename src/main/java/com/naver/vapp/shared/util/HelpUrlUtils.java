package com.naver.vapp.shared.util;

import com.naver.vapp.shared.V;

public class HelpUrlUtils {
    private static String getBaseUrl() {
        // Dev takes precedence over stage when both report true; otherwise the production address
        // is used.
        if (V.Config.isDev()) {
            return "https://dev.m.service.example/help";
        }
        if (V.Config.isStage()) {
            return "https://stage.m.service.example/help";
        }
        return "https://m.service.example/help";
    }

    public static String getChangeCountryUrl() {
        return getBaseUrl() + "/changeCountry" + getLangQuery();
    }

    public static String getRefundCoinUrl() {
        return getBaseUrl() + "/refundCoin" + getLangQuery();
    }

    public static String getCancelSubscriptionUrl() {
        return getBaseUrl() + "/cancelSubscription" + getLangQuery();
    }

    private static String getLangQuery() {
        // Every help address ends with a single lang query, so any path must be added before it.
        return "?lang=" + LocaleUtils.getNormalizedLanguage();
    }

    public static String getHelpUrl() {
        return getBaseUrl() + getLangQuery();
    }

    public static String getOpinionUrl() {
        return getBaseUrl() + "/opinion" + getLangQuery();
    }

    public static String getRefundLightStickUrl() {
        return getBaseUrl() + "/refundLightStick" + getLangQuery();
    }

    public static String getWithdrawalUrl() {
        return getBaseUrl() + "/withdrawal" + getLangQuery();
    }
}
