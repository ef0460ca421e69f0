package com.naver.gfpsdk;

/**
 * Listener of event log result
 */
public interface LogEventListener {

    /**
     * Called when event log is successful.
     * @param url Event Log Url which was sent to server.
     */
    void onSuccessToLogEvent(String url);

    /**
     * Called when event log is failed.
     * @param url Event Log Url which was sent to server.
     */
    void onFailedToLogEvent(String url, String message);

}
