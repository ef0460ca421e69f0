/*
 * Writes the push client's messages to the Android log under one fixed tag, with a static method
 * per log level; the private constructor keeps the class from being instantiated.
 */
package com.navercorp.npush;

import android.util.Log;

/**
 * Log of the push client, under one tag in the Android log.
 */
public class GcmLogger {

    private static final String TAG = "NPush";

    private GcmLogger() {
    }

    public static void verbose(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * The whole stack trace is logged as the text of a single error entry.
     */
    public static void e(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
