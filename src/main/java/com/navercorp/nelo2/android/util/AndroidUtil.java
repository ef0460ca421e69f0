package com.navercorp.nelo2.android.util;

import android.telephony.TelephonyManager;

import java.io.File;
import java.util.Locale;

/**
 * Device facts sent with NELO logs.
 */
public class AndroidUtil {

    private AndroidUtil() {
    }

    /** True when a su binary is found in the usual places or the build is test-signed. */
    public static boolean isRooted() {
        String tags = android.os.Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The default locale, e.g. "en_US". */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    /** Country of the network operator, else of the SIM, else of the default locale. */
    public static String getCountry(TelephonyManager manager) {
        String country = manager.getNetworkCountryIso();
        if (country == null || country.length() == 0) {
            country = manager.getSimCountryIso();
        }
        if (country == null || country.length() == 0) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.US);
    }
}
