package com.navercorp.vtech.util;

import android.util.Log;

public enum Logger {
    INSTANCE;

    public enum LogLevel {
        ALWAYS, ERROR, WARNING, INFO, DEBUG
    }

    /**
     * Off by default. While off, only ALWAYS messages are written.
     */
    private static boolean debugMode = false;

    public static void setDebugMode(final boolean value) {
        debugMode = value;
    }

    public static void print(final String tag,
            final LogLevel level,
            final String msg) {

        if (level == LogLevel.ALWAYS) {
            // ALWAYS goes out at verbose priority whether debug mode is on or not.
            Log.v(tag, msg);
        } else {
            if (!debugMode) return;

            switch (level) {
                case ERROR:
                    Log.e(tag, msg);
                    break;
                case WARNING:
                    Log.w(tag, msg);
                    break;
                case DEBUG:
                    Log.d(tag, msg);
                    break;
                case INFO:
                    Log.i(tag, msg);
                    break;
                default:
                    Log.d(tag, msg);
                    break;
            }
        }
    }
}
