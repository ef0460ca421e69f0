package com.naver.support.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.FloatRange;

/**
 * Utility class for Performance check
 */
public final class PerformanceUtils {
    private static final int LOW_MEMORY_CLASS_MB = 128;
    private static final int HIGH_MEMORY_CLASS_MB = 192;

    /**
     * Returns default maximum memory per application.
     *
     * @return maximum memory size in MB.
     */
    public static int getMemoryClassMb(Context context) {
        // 16 MB is the fallback when no context or ActivityManager is available.
        if (context == null) return 16;
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return 16;
        return activityManager.getMemoryClass();
    }

    /**
     * Return CPU Count
     *
     * @return cpu count
     */
    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Computes sdk level current device.
     * [0.0, 1.0] higher score means more powerful device.
     *
     * @return computed sdk level
     */
    @FloatRange(from = 0.0, to = 1.0)
    public static float sdkScore() {
        // Scores step by SDK: below LOLLIPOP 0, LOLLIPOP 0.25, LOLLIPOP_MR1 0.5, M 0.75, anything
        // newer 1.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return 0.0f;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) return 0.25f;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) return 0.5f;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) return 0.75f;
        return 1.0f;
    }

    /**
     * @return whether this device is high end
     */
    public static boolean isHighEnd(Context context) {
        // Exact 1.0 needs every part at 1.0: SDK newer than M, memory class over 192 MB and at
        // least 8 CPUs.
        return deviceScore(context) == 1.0f;
    }

    /**
     * @return whether this device is low end (== toy class device)
     */
    public static boolean isLowEnd(Context context) {
        return deviceScore(context) == 0.0f;
    }

    /**
     * @param context for app support fallback
     * @return whether this device should be low end or not
     */
    public static boolean isLowRam(Context context) {
        // Unknown devices are treated as low RAM, which forces the lowest memory score.
        if (context == null) return true;
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager == null
                || activityManager.isLowRamDevice();
    }

    /**
     * context must be non-null here, unlike the other checks; a missing PowerManager counts as
     * power saving.
     */
    public static boolean isPowerSaving(Context context) {
        PowerManager powerManager =
                (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return true;
        }
        return powerManager.isPowerSaveMode();
    }

    /**
     * Computes memory level current device.
     * [0.0, 1.0] higher score means more powerful device.
     *
     * @return computed memory level
     */
    @FloatRange(from = 0.0, to = 1.0)
    public static float memoryScore(Context context) {
        if (isLowRam(context)) return 0.0f;
        int memoryClass = getMemoryClassMb(context);
        // 128 to 192 MB inclusive scores 0.5; e.g. 160 MB gives 0.5, 256 MB gives 1.0.
        if (memoryClass < LOW_MEMORY_CLASS_MB) return 0.0f;
        if (memoryClass > HIGH_MEMORY_CLASS_MB) return 1.0f;
        return 0.5f;
    }

    /**
     * Computes device level current device.
     * [0.0, 1.0] higher score means more powerful device.
     *
     * @return computed device level
     */
    @FloatRange(from = 0.0, to = 1.0)
    public static float deviceScore(Context context) {
        float sdkLevel = sdkScore();
        // Any zero part short-circuits to 0, so isLowEnd is true when any one part is weakest.
        if (sdkLevel == 0f) return 0f;
        float memoryLevel = memoryScore(context);
        if (memoryLevel == 0f) return 0f;
        float cpuLevel = cpuScore();
        if (cpuLevel == 0f) return 0f;
        // Plain average, e.g. SDK 0.75, memory 0.5, CPU 1.0 gives 0.75.
        return (sdkLevel + memoryLevel + cpuLevel) / 3f;
    }

    /**
     * Computes cpu level current device.
     * [0.0, 1.0] higher score means more powerful device.
     *
     * @return computed cpu level
     */
    @FloatRange(from = 0.0, to = 1.0)
    public static float cpuScore() {
        int cpuCount = getCpuCount();
        // Fewer than 4 cores scores 0, 4 to 7 scores 0.5, 8 or more 1.0.
        if (cpuCount < 4) return 0;
        if (cpuCount < 8) return 0.5f;
        return 1.0f;
    }
}
