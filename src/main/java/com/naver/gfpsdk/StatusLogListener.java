package com.naver.gfpsdk;

/**
 * Receives each status log as it is recorded.
 */
public interface StatusLogListener {

    void onChangedStatusLog(StatusLog statusLog);
}
