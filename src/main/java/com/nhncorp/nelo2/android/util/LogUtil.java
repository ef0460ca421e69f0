/*
 * Writes a debug log line only when isDebug is true.
 */
package com.nhncorp.nelo2.android.util;

import android.util.Log;

public class LogUtil {

	public static void printDebugLog(boolean isDebug, String tag, String msg) {
		if(isDebug){
			Log.d(tag, msg);
		}
	}
	
}
