package com.peldatia.vfan.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Process-wide singleton. Call init before getInstance, which throws otherwise. Later init calls
 * keep the first context.
 */
public class CurrentDevice {
    private Context context;
    private String simCountry;
    private String networkCountry;
    private boolean simInfoLoaded;
    private static CurrentDevice instance;

    private CurrentDevice(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new CurrentDevice(context);
        }
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static CurrentDevice getInstance() {
        if (instance == null) throw new RuntimeException("CurrentDevice not initialized!!");
        return instance;
    }

    private void loadCountryCodes() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Country codes are upper-cased so they compare equal to the upper-cased locale fallback.
        simCountry = manager.getSimCountryIso().toUpperCase();
        networkCountry = manager.getNetworkCountryIso().toUpperCase();
    }

    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public Locale getLocale() {
        return context.getResources().getConfiguration().locale;
    }

    public String getLocaleString() {
        return getLocale().toString();
    }

    public String getCountryCode() {
        // The flag is set before loading, so a load that throws is not retried. The fields then
        // stay null, and the lookup falls through to the locale.
        if (!simInfoLoaded) {
            simInfoLoaded = true;
            loadCountryCodes();
        }

        // Order of preference: SIM country, network country, locale country.
        if (!TextUtils.isEmpty(simCountry)) return simCountry;
        if (!TextUtils.isEmpty(networkCountry)) return networkCountry;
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

    public String getLanguage2() {
        return getLocale().getLanguage();
    }

    public boolean isSameCountry(Locale locale) {
        // Only the device side is upper-cased; the given locale's country is compared as-is.
        return TextUtils.equals(getCountryCode(), locale.getCountry());
    }
}
