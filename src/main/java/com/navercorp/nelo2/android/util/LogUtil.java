package com.navercorp.nelo2.android.util;

import android.util.Log;

public class LogUtil {
    /**
     * Logs at debug level only when isVerbose is true, so callers can pass the SDK debug flag
     * directly.
     */
    public static void printDebugLog(boolean isVerbose, String logTag, String logMessage) {
        if (isVerbose) {
            Log.d(logTag, logMessage);
        }
    }
}
