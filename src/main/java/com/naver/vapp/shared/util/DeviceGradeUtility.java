package com.naver.vapp.shared.util;

import android.content.Context;

import com.naver.vapp.shared.vfan.Logger;

public class DeviceGradeUtility {
    private static final long LOW_MEMORY_LIMIT = 128 * 1024 * 1024L;    // 128MB
    private static final long MID_MEMORY_LIMIT = 256 * 1024 * 1024L;    // 256MB

    public static final int GRADE_LOW = 0;
    public static final int GRADE_MID = 1;
    public static final int GRADE_HIGH = 2;

    private static final Logger LOG = Logger.forTag("DeviceGradeUtility");

    /**
     * Grades by the VM heap limit (maxMemory), not physical RAM. Up to 128MB is LOW, up to 256MB
     * is MID, and anything above is HIGH. For example, 192MB gives MID.
     */
    public static int getDeviceGrade() {
        if (Runtime.getRuntime() == null) {
            LOG.error("Runtime.getRuntime() is null");
            return GRADE_LOW;
        }

        long maxAvailableMemory = Runtime.getRuntime().maxMemory();
        if (maxAvailableMemory <= LOW_MEMORY_LIMIT) {
            return GRADE_LOW;
        } else if (maxAvailableMemory <= MID_MEMORY_LIMIT) {
            return GRADE_MID;
        } else {
            return GRADE_HIGH;
        }

    }

    public static boolean isHighDensity(Context context) {
        // 240dpi is hdpi, so only densities strictly above hdpi count as high.
        return context.getResources().getDisplayMetrics().densityDpi > 240.0F;
    }
}
