/*
 * Writes request and response lines to logcat at debug level. Each call checks Log.isLoggable for
 * the tag first, so nothing is built or written unless debug logging is on for that tag.
 */
package com.nhncorp.nstatlog.httpclient;

import android.util.Log;

import java.util.Map;

/**
 * Debug logging of stat log requests and their results.
 */
public abstract class HttpLog {
    public static void logRequest(String tag, String url, Map<String, Object> headers) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "request url : " + url + ", headers : " + headers);
        }
    }

    public static void logResponse(String tag, String url, int statusCode) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "response url : " + url + ", status code : " + statusCode);
        }
    }
}
