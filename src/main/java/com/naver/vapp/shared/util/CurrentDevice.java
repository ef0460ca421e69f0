package com.naver.vapp.shared.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Process-wide singleton. init must run before getInstance, which throws otherwise.
 */
public class CurrentDevice {
	private static CurrentDevice instance;

	private Context context;

	private String simCountryIso;
	private String networkCountryIso;
	private boolean countryResolved;

	private CurrentDevice(Context context) {
		this.context = context;
	}

	/* System properties ----------------------------------------------------------------------- */

	public static String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	/* Utils ----------------------------------------------------------------------------------- */

	public static CurrentDevice getInstance() {
		if (instance == null) {
			throw new RuntimeException("CurrentDevice not initialized!!");
		}
		return instance;
	}

	/**
	 * Later calls are ignored, so the first context passed is kept for good.
	 */
	public static void init(Context context) {
		if (instance == null) {
			instance = new CurrentDevice(context);
		}
	}

	private void resolveCountryCodes() {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// Upper-cased so the result matches Locale country codes, which are upper case.
		simCountryIso = tm.getSimCountryIso().toUpperCase();
		networkCountryIso = tm.getNetworkCountryIso().toUpperCase();
	}

	public static boolean isKitKatOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean isLollipopOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	public String getLanguage2() {
		return getLocale().getLanguage();
	}

	public Locale getLocale() {
		return context.getResources().getConfiguration().locale;
	}

	public String getLocaleString() {
		return getLocale().toString();
	}

	/**
	 * 국가코드를 반환한다. SIM 국가 -> 네트워크 국가 -> Locale 국가 순으로 확인한다.
	 */
	public String getCountryCode() {
		// Telephony is queried once. The codes are cached for the instance's lifetime, so a later
		// SIM or network change is not seen.
		if (!countryResolved) {
			countryResolved = true;
			resolveCountryCodes();
		}

		if (!TextUtils.isEmpty(simCountryIso)) {
			return simCountryIso;
		}

		if (!TextUtils.isEmpty(networkCountryIso)) {
			return networkCountryIso;
		}

		// Last fallback is the configured locale's country, which can be an empty string.
		return getLocale().getCountry().toUpperCase();
	}

	/**
	 * True when both the language and the country of the device match the given locale.
	 */
	public boolean isLocale(Locale locale) {
		return isSameLanguage(locale) && isSameCountry(locale);
	}

	public boolean isSameLanguage(Locale locale) {
		return TextUtils.equals(getLocale().getLanguage(), locale.getLanguage());
	}

	public boolean isSameCountry(Locale locale) {
		// Compares against the SIM/network-first code, not the locale's own country, so a device
		// abroad can differ from its locale.
		return TextUtils.equals(getCountryCode(), locale.getCountry());
	}
}
