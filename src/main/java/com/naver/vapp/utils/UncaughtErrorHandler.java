package com.naver.vapp.utils;

import android.content.Context;

/**
 * control default uncaught error handler
 */
public class UncaughtErrorHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * Keeps the previous default handler so unignored errors are still passed on to it.
	 */
	public void install(Context context) {
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		if (isIgnorableError(thread, exception)) {
			return;
		}

		LogManager.warning("FATAL", exception.getMessage(), exception);
		// Throws a NullPointerException if no default handler was set before install.
		defaultHandler.uncaughtException(thread, exception);
	}

	/**
	 * Ignores only one case: an error off the main thread whose top frame is in
	 * com.google.android.gms and whose message contains "Results have already been set".
	 */
	private boolean isIgnorableError(Thread thread, Throwable exception) {
		if (exception == null)
			return false;
		// Thread id 1 is treated as the main thread, whose errors are never ignored.
		if (thread.getId() == 1L)
			return false;
		if (exception.getStackTrace() == null)
			return false;
		if (exception.getStackTrace().length <= 0)
			return false;
		if (exception.getMessage() == null)
			return false;

		String firstLine = exception.getStackTrace()[0].toString();
		if (firstLine.contains("com.google.android.gms") == false)
			return false;
		if (exception.getMessage().contains("Results have already been set") == false)
			return false;

		return true;
	}
}
