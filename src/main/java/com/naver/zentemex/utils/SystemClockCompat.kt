package com.naver.zentemex.utils

import android.os.SystemClock

/**
 * The player's clock: one place that reads the system's monotonic time.
 */
class SystemClockCompat {
    companion object {
        @JvmStatic
        fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

        @JvmStatic
        fun uptimeMillis(): Long = SystemClock.uptimeMillis()
    }
}
