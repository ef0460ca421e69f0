package com.nhn.android.neoid.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.nhn.android.neoid.NeoIdSdkManager;

import java.util.Locale;

/** Device and app facts sent with every api call (query parameters and user agent). */
public class DeviceAppInfo {
    private static DeviceAppInfo mBaseInstance;

    protected DeviceAppInfo() {}

    public static synchronized DeviceAppInfo getBaseInstance() {
        if (mBaseInstance == null) {
            mBaseInstance = new DeviceAppInfo();
        }
        return mBaseInstance;
    }

    /** "android-" and the OS release. */
    public String getOSString(Context context) {
        return "android-" + Build.VERSION.RELEASE;
    }

    /** The default locale, e.g. "ko_KR". */
    public String getLocaleString(Context context) {
        return Locale.getDefault().toString();
    }

    /** The mobile country code of the network, or "" when there is none. */
    public String getMccString(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager == null ? null : telephonyManager.getNetworkOperator();
            if (!TextUtils.isEmpty(operator) && operator.length() >= 3) {
                return operator.substring(0, 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** "NeoIdSdk/<sdk version> (Android <release>; <package>/<app version>)". */
    public static String getUserAgent(Context context) {
        String appVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NeoIdSdk/" + NeoIdSdkManager.getVersion() + " (Android " + Build.VERSION.RELEASE + "; "
                + context.getPackageName() + "/" + appVersion + ")";
    }
}
