package com.naver.vapp.shared.util;

import java.util.Locale;

public class LocaleUtility {

    /**
     * Simplified and Traditional Chinese get script codes instead of the plain language, e.g.
     * zh-Hans_CN.
     */
    static public String getLocaleCode() {
        String country = CurrentDevice.getInstance().getCountryCode();
        CurrentDevice currentDevice = CurrentDevice.getInstance();
        if (currentDevice.isLocale(Locale.CHINA))
            return "zh-Hans_" + country;
        else if (currentDevice.isLocale(Locale.TAIWAN))
            return "zh-Hant_" + country;
        else
            return getLanguageCode() + "_" + country;
    }

    static public String getLanguageCode() {
        Locale locale = CurrentDevice.getInstance().getLocale();
        if (locale != null && locale.getLanguage() != null) {
            return locale.getLanguage().toLowerCase();
        }
        return null;
    }

    /**
     * Turns underscore-separated locale strings into hyphenated form, e.g. en_US becomes en-US.
     */
    static public String getLocaleString() {
        return CurrentDevice.getInstance().getLocale().toString().replace("_", "-");
    }

    static public boolean isSupportedCountry() {

        // Compared in upper case so the country code's case does not matter.
        String country = CurrentDevice.getInstance().getCountryCode().toUpperCase();

        if ("KR".equals(country)
                || "JP".equals(country)
                || "TW".equals(country)
                || "SG".equals(country)
                || "US".equals(country)
                || "HK".equals(country)
                || "AU".equals(country)
                || "CA".equals(country)
                || "GB".equals(country)
                || "FR".equals(country)
                || "SE".equals(country)
                || "CH".equals(country)
                || "NO".equals(country)
                || "DK".equals(country)
                || "NL".equals(country)
                || "BE".equals(country))
            return true;
        return false;
    }

    static public boolean isKorean() {
        String language = getLanguageCode();
        return Locale.KOREA.getLanguage().equalsIgnoreCase(language);
    }

}
