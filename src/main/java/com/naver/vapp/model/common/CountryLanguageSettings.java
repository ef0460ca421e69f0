package com.naver.vapp.model.common;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.naver.vapp.VApplication;

import java.util.Locale;

/**
 * mnc(mobile network code)
 * 각 국가별로 사용하는 통신사업자 번호
 *
 * mcc(mobile country code)
 * 각 국가별로 고유의 번호
 */
public class CountryLanguageSettings {
    /**
     * Volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly constructed instance.
     */
    private static volatile CountryLanguageSettings instance = null;

    private Context context = null;
    private String mcc = null;
    private String mnc = null;

    /**
     * Reads the SIM operator at construction; each new object, including the one ModelManager
     * builds, repeats that read.
     */
    public CountryLanguageSettings() {
        this(VApplication.getAppContext());
    }

    public static CountryLanguageSettings getInstance() {
        if (instance == null) {
            synchronized (CountryLanguageSettings.class) {
                if (instance == null) {
                    instance = new CountryLanguageSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the app resources' locale when a context exists, else the JVM default.
     */
    public Locale getLocale() {
        if (context != null) {
            return context.getResources().getConfiguration().locale;
        }
        return Locale.getDefault();
    }

    /**
     * Gives "ko" when the locale has no country and "ko_KR" when it does, with an underscore, not
     * a hyphen.
     */
    public String getLocaleId() {
        Locale locale = getLocale();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(country)) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "_" + country;
    }

    /**
     * The language code of {@link #getLocale()}, for example "ko".
     */
    public String getLanguage() {
        return getLocale().getLanguage();
    }

    /**
     * The locale as the store API takes it, the same form as {@link #getLocaleId()}.
     */
    public String getLocaleString() {
        return getLocaleId();
    }

    public String getMobileCountryCode() {
        return mcc;
    }

    public String getMobileNetworkCode() {
        return mnc;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    /**
     * mcc and mnc stay null when there is no context, no SIM operator, or any failure occurs.
     */
    private CountryLanguageSettings(final Context context) {
        String mcc = null;
        String mnc = null;

        this.context = context;
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                String networkOperator = telephonyManager.getSimOperator();

                // The operator string is expected to start with a three-digit MCC followed by the
                // MNC, e.g. "45005" gives mcc "450" and mnc "05". A non-empty string shorter than
                // 3 chars makes substring throw, caught below.
                if (!TextUtils.isEmpty(networkOperator)) {
                    mcc = networkOperator.substring(0, 3);
                    mnc = networkOperator.substring(3);
                }
            } catch (Exception e) {
                // Locals are assigned to the fields only after this block, so a failure leaves
                // both fields null.
                mnc = null;
            }
        }

        this.mcc = mcc;
        this.mnc = mnc;
    }
}
