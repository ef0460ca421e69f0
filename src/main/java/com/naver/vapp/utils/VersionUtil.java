/*
 * Reads the app's version name and code from the generated BuildConfig, and compares the device's
 * SDK level with fixed Android releases.
 */
package com.naver.vapp.utils;

import android.content.Context;
import android.os.Build;

import com.naver.vapp.BuildConfig;

/**
 * App version (from the build) and Android SDK level checks.
 */
public class VersionUtil {

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * The context is ignored; the result is the same as getVersionName().
     */
    public static String getVersionName(Context context) {
        return getVersionName();
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isNougatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Same check as isOreoOrLater: API 26 and above.
     */
    public static boolean isAtLeastOreo() {
        return isOreoOrLater();
    }
}
