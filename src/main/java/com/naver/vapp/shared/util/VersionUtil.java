package com.naver.vapp.shared.util;

import android.content.Context;
import android.os.Build;

import com.naver.vapp.BuildConfig;

/**
 * App version (from the build) and Android SDK level checks.
 */
public class VersionUtil {

    public static String getVersion() {
        return getVersionName();
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getVersionName(Context context) {
        return getVersionName();
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isLollipopOrAbove() {
        return isAtLeastLollipop();
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isOreoOrAbove() {
        return isOreoOrLater();
    }

    /**
     * Whether this Android version is one the app supports (its minimum, Lollipop, or later); push
     * is switched on only there.
     */
    public static boolean isSupportedVersion() {
        return isAtLeastLollipop();
    }

    /** Notification channels came with Android O. */
    public static boolean supportsNotificationChannels() {
        return isOreoOrLater();
    }
}
