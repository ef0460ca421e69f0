package com.naver.vapp.shared.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.FloatRange;

public final class PerformanceUtils {
    /**
     * Returns 0 below Lollipop, 3/12, 6/12 and 9/12 for Lollipop, Lollipop MR1 and M, and 1 for
     * anything newer.
     */
    @FloatRange(from = 0, to = 1)
    public static float getSdkScore() {
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
            return 0;
        } else if (sdkInt == Build.VERSION_CODES.LOLLIPOP) {
            return 3f / 12f;
        } else if (sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return 6f / 12f;
        } else if (sdkInt == Build.VERSION_CODES.M) {
            return 9f / 12f;
        } else {
            return 1;
        }
    }

    @FloatRange(from = 0, to = 1)
    public static float getCpuScore() {
        final int cpuCount = getCpuCount();
        // Returns 0 for fewer than 4 cores, 0.5 for 4 to 7 cores, and 1 for 8 or more.
        if (cpuCount < 4) {
            return 0;
        } else if (cpuCount < 8) {
            return 0.5f;
        } else {
            return 1;
        }
    }

    /**
     * Falls back to 16 MB when there is no context or ActivityManager.
     */
    public static int getMemoryClass(Context context) {
        if (context == null) {
            return 16;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 16;
        }
        return am.getMemoryClass();
    }

    @FloatRange(from = 0, to = 1)
    public static float getMemoryScore(Context context) {
        if (isLowRam(context)) {
            return 0;
        }
        int memoryClass = getMemoryClass(context);
        // Returns 0 below 128 MB or on a low-RAM device, 1 above 192 MB, and 0.5 from 128 to 192
        // MB inclusive.
        if (memoryClass < 128) {
            return 0;
        } else if (memoryClass > 192) {
            return 1;
        } else {
            return 0.5f;
        }
    }

    /**
     * Any zero subscore makes the result 0. Otherwise it is the plain mean; for example, (0.75 +
     * 0.5 + 0.5) / 3 ≈ 0.583.
     */
    @FloatRange(from = 0, to = 1)
    public static float getOverallScore(Context context) {
        final float sdkScore = getSdkScore();
        if (sdkScore == 0) {
            return 0;
        }

        final float memoryScore = getMemoryScore(context);
        if (memoryScore == 0) {
            return 0;
        }

        final float cpuScore = getCpuScore();
        if (cpuScore == 0) {
            return 0;
        }

        return (sdkScore + memoryScore + cpuScore) / 3f;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static boolean isLowEndDevice(Context context) {
        return getOverallScore(context) == 0;
    }
    public static boolean isHighEndDevice(Context context) {
        // True only when all three subscores are 1.
        return getOverallScore(context) == 1;
    }
    /**
     * A missing context or ActivityManager counts as low RAM, which forces the overall score to 0.
     */
    public static boolean isLowRam(Context context) {
        if (context == null) {
            return true;
        }

        final ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }

        return manager.isLowRamDevice();
    }

    public static boolean isPowerSaving(Context context) {
        // Unlike isLowRam, a null context is not checked here and throws.
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return true;
        }
        return powerManager.isPowerSaveMode();
    }
}
