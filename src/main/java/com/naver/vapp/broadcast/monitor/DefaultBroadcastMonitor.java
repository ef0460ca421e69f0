/*
 * Adds up on-air time over start/stop pairs using the monotonic elapsedRealtime clock and logs the
 * running total at each stop; reset sets it back to zero.
 */
package com.naver.vapp.broadcast.monitor;

import android.content.Context;
import android.os.SystemClock;

import com.naver.vapp.utils.LogManager;

/**
 * Logs how long each on-air period of the broadcast lasted, and the total on stop.
 */
public class DefaultBroadcastMonitor implements BroadcastMonitor {
    private static final String TAG = "BroadcastMonitor";

    /**
     * 0 means not running, so a stop without a start, or a second stop, adds nothing.
     */
    private long startedAt;
    private long totalMs;

    /**
     * The context is accepted but not kept.
     */
    public DefaultBroadcastMonitor(Context context) {
    }

    @Override
    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void stop() {
        if (startedAt > 0) {
            // Example: start at 10000 ms and stop at 25000 ms adds 15000 to the total.
            totalMs += SystemClock.elapsedRealtime() - startedAt;
            startedAt = 0;
            LogManager.info(TAG, "on air " + totalMs + " ms");
        }
    }

    @Override
    public void reset() {
        startedAt = 0;
        totalMs = 0;
    }
}
