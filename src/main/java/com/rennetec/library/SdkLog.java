/*
 * Thin forwarding layer over android.util.Log with the caller's tag and message: info and log both
 * write at info level, error at error level and debug at debug level.
 */
package com.rennetec.library;

import android.content.Context;
import android.util.Log;

/**
 * Log calls of the SDK; the context may be null.
 */
public final class SdkLog {

  private SdkLog() {
  }

  public static void info(Context context, String tag, String message) {
    Log.i(tag, message);
  }

  public static void error(Context context, String tag, String message) {
    Log.e(tag, message);
  }

  public static void debug(Context context, String tag, String message) {
    Log.d(tag, message);
  }

  public static void log(Context context, String tag, String message) {
    Log.i(tag, message);
  }
}
