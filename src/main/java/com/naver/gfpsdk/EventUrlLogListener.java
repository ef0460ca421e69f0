package com.naver.gfpsdk;

/**
 * Receives the outcome of each event tracking URL call.
 */
public interface EventUrlLogListener {
    void onSuccessToLogEvent(String url);

    void onFailedToLogEvent(String url, String e);
}
