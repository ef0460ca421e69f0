package com.naver.vapp.base.util;

import android.content.Context;
import android.os.Build;

/**
 * The base-package name of {@link com.naver.vapp.utils.SecurityUtils}: the checks and device
 * values live there, the newer callers use these names.
 */
public class SecurityUtils extends com.naver.vapp.utils.SecurityUtils {

    public static String getDeviceId() {
        return getDeviceUuid();
    }

    public static String getUUID() {
        return getDeviceUuid();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** Display security checks need API 17. */
    public static boolean isSecure() {
        return isApi17OrHigher();
    }

    public static boolean isValidAndroidVersion() {
        return isApi17OrHigher();
    }

    public static void checkValidation(Context context) throws SecurityDenialException, NotValidVersionException {
        assertSecureDisplay(context);
    }

    public static void checkDenial(Context context) throws SecurityDenialException {
        checkBlockedProcesses();
    }
}
