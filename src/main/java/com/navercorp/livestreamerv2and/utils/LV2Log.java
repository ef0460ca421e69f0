package com.navercorp.livestreamerv2and.utils;

import android.util.Log;

import java.util.Locale;

/**
 * Log output of the LiveStreamerV2 module. Messages carry the calling method's name and are
 * formatted with {@link String#format} when arguments are given.
 */
public class LV2Log {
    private static final String TAG = "LV2Log";

    private static final LV2Log instance = new LV2Log();

    public static LV2Log getInstance() {
        return instance;
    }

    public static void debug(String tag, String method, String format, Object... args) {
        Log.d(tag, message(method, format, args));
    }

    public static void error(String tag, String method, String format, Object... args) {
        Log.e(tag, message(method, format, args));
    }

    /**
     * Writes one event log entry that the native live streamer reported.
     */
    public void eventLog(String pnBtag, long wallClockTime, long msAfterStart, String marker, int priority, String tag, String msg) {
        Log.println(priority, TAG, String.format(Locale.US, "[%s] wallClock[%d] afterStart[%d] marker[%s] %s: %s",
                pnBtag, wallClockTime, msAfterStart, marker, tag, msg));
    }

    private static String message(String method, String format, Object... args) {
        String body = (args == null || args.length == 0) ? format : String.format(Locale.US, format, args);
        return method + ": " + body;
    }
}
