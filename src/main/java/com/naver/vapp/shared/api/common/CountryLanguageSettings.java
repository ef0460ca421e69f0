package com.naver.vapp.shared.api.common;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.debug.DebugSettings;

import java.util.Locale;

/**
 * Process-wide holder for the device locale and for the SIM MCC/MNC, which are read once when the
 * instance is created.
 */
public class CountryLanguageSettings {
    private static volatile CountryLanguageSettings instance;

    private Context mContext;
    private String mMobileCountryCode;
    private String mMobileNetworkCode;

    /**
     * Either field may end up null if there is no context, no SIM operator, or the read throws.
     */
    private CountryLanguageSettings(Context context) {
        mContext = context;

        String mobileCountryCode = null;
        String mobileNetworkCode = null;

        try {
            if (context != null) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String simOperator = manager.getSimOperator();

                if (!TextUtils.isEmpty(simOperator)) {
                    // A SIM operator string is MCC followed by MNC. For example "45005" splits
                    // into MCC "450" and MNC "05". The MNC is whatever follows the first three
                    // characters, so it may be two or three digits.
                    mobileCountryCode = simOperator.substring(0, 3);
                    mobileNetworkCode = simOperator.substring(3);
                } else {
                    // mobileNetworkCode is also left null here, because it was initialised to
                    // null.
                    mobileCountryCode = null;
                }
            }
        } catch (Exception e) {
            mobileCountryCode = null;
            mobileNetworkCode = null;
        }

        if (V.Config.debugOrNonRelease) {
            // Debug builds may override the SIM operator with a chosen test country
            int debugMcc = DebugSettings.getInstance().getMcc();
            // Values 3 and 4 currently pick the same US operator. Any other value keeps the
            // SIM-derived codes.
            if (debugMcc == 1) {
                mobileCountryCode = CountryCode.TH_520.mcc;
                mobileNetworkCode = "01";
            } else if (debugMcc == 2) {
                mobileCountryCode = CountryCode.KR_450.mcc;
                mobileNetworkCode = "05";
            } else if (debugMcc == 3) {
                mobileCountryCode = CountryCode.US_310.mcc;
                mobileNetworkCode = "004";
            } else if (debugMcc == 4) {
                mobileCountryCode = CountryCode.US_310.mcc;
                mobileNetworkCode = "004";
            } else if (debugMcc == 5) {
                mobileCountryCode = CountryCode.DE_262.mcc;
                mobileNetworkCode = "01";
            }
        }

        mMobileCountryCode = mobileCountryCode;
        mMobileNetworkCode = mobileNetworkCode;
    }

    /**
     * Double-checked locking on the volatile field. Only the context passed on the very first call
     * is kept, and later arguments are ignored.
     */
    public static CountryLanguageSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (CountryLanguageSettings.class) {
                if (instance == null) {
                    instance = new CountryLanguageSettings(context);
                }
            }
        }

        return instance;
    }

    /**
     * Reads the locale live on each call, unlike the MCC/MNC, so it follows configuration changes.
     */
    public Locale getLocale() {
        if (mContext != null) {
            return mContext.getResources().getConfiguration().locale;
        } else {
            return Locale.getDefault();
        }
    }

    /**
     * Produces forms such as "ko_KR", or just "ko" when the locale has no country.
     */
    public String getLocaleString() {
        Locale locale = getLocale();
        String country = locale.getCountry();

        if (TextUtils.isEmpty(country)) {
            return locale.getLanguage();
        } else {
            return locale.getLanguage() + "_" + country;
        }
    }

    public String getMobileCountryCode() {
        return mMobileCountryCode;
    }

    public String getMobileNetworkCode() {
        return mMobileNetworkCode;
    }
}
