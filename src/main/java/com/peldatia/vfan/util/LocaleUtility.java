package com.peldatia.vfan.util;

import java.util.Locale;

public class LocaleUtility {
	/**
	 * Builds "language_COUNTRY", using script tags for Chinese. Example: "ko_KR", or "zh-Hans_CN"
	 * for the China locale.
	 */
	public static String getLocaleTag() {
		String countryCode = CurrentDevice.getInstance().getCountryCode();
		CurrentDevice currentDevice = CurrentDevice.getInstance();
		if (currentDevice.isLocale(Locale.CHINA)) {
			return String.format("zh-Hans_%s", countryCode);
		}
		if (currentDevice.isLocale(Locale.TAIWAN)) {
			return String.format("zh-Hant_%s", countryCode);
		}
		String languageCode = getLanguageCode();
		return languageCode + "_" + countryCode;
	}

	public static String getLanguageCode() {
		Locale locale = CurrentDevice.getInstance().getLocale();
		// Returns null when there is no locale; getLocaleTag would then produce "null_XX".
		if (locale != null && locale.getLanguage() != null) return locale.getLanguage().toLowerCase();
		return null;
	}

	public static String getLocaleString() {
		// Example: Locale "en_US" becomes "en-US".
		return CurrentDevice.getInstance().getLocale().toString().replace("_", "-");
	}

	/**
	 * Throws if the country code is null, because of toUpperCase.
	 */
	public static boolean isPopularRegion() {
		String countryCode = CurrentDevice.getInstance().getCountryCode().toUpperCase();
		return "KR".equals(countryCode) || "JP".equals(countryCode) || "TW".equals(countryCode) || "SG".equals(countryCode) || "US".equals(countryCode) ||
				"HK".equals(countryCode) || "AU".equals(countryCode) || "CA".equals(countryCode) || "GB".equals(countryCode) || "FR".equals(countryCode) ||
				"SE".equals(countryCode) || "CH".equals(countryCode) || "NO".equals(countryCode) || "DK".equals(countryCode) || "NL".equals(countryCode) ||
				"BE".equals(countryCode);
	}
	public static boolean isKorean() {
		String korLang = Locale.KOREA.getLanguage();
		String deviceLang = getLanguageCode();
		return korLang.equalsIgnoreCase(deviceLang);
	}
}
