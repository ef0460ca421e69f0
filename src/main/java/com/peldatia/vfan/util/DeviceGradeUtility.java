package com.peldatia.vfan.util;

import android.util.DisplayMetrics;

import com.naver.vapp.VApplication;

public class DeviceGradeUtility {
    private static final long MEMORY_THRESHOLD_LOW = 128L * 1024L * 1024L;
    private static final long MEMORY_THRESHOLD_MEDIUM = 256L * 1024L * 1024L;
    public static final int GRADE_LOW = 0;
    public static final int GRADE_MEDIUM = 1;
    public static final int GRADE_HIGH = 2;
    private static final Logger LOGGER = Logger.forTag("DeviceGradeUtility");

    // Grades the device by its maximum heap size.
    public static int getDeviceGrade() {
        int grade = GRADE_LOW;

        if (Runtime.getRuntime() == null) {
            LOGGER.logInfo("Runtime.getRuntime() is null");
            return grade;
        }

        // Bounds are inclusive. Up to 128 MiB is LOW, up to 256 MiB is MEDIUM, and above that is
        // HIGH; for example, 192 MiB is MEDIUM.
        final long availHeapSizeInByte = Runtime.getRuntime().maxMemory();
        if (availHeapSizeInByte <= MEMORY_THRESHOLD_LOW) {
            grade = GRADE_LOW;
        } else if (availHeapSizeInByte <= MEMORY_THRESHOLD_MEDIUM) {
            grade = GRADE_MEDIUM;
        } else {
            grade = GRADE_HIGH;
        }

        return grade;
    }

    public static boolean isHighDensity() {
        // True only above 240 dpi, so a device at exactly 240 dpi returns false.
        return VApplication.getContext().getResources().getDisplayMetrics().densityDpi > DisplayMetrics.DENSITY_HIGH;
    }
}
