package com.nhn.android.log;

import android.util.Log;

/**
 * Log facade of the Naver in-app libraries; writes to the Android log.
 */
public class Logger {

	private Logger() {}

	public static void v(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void w(String tag, Throwable t) {
		Log.w(tag, t);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable t) {
		Log.e(tag, String.valueOf(msg), t);
	}

	/** Writes a caught exception with its stack trace. */
	public static void write(Throwable t) {
		Log.e("Logger", Log.getStackTraceString(t));
	}

	public static void printStackTrace(Throwable t) {
		Log.w("Logger", Log.getStackTraceString(t));
	}
}
