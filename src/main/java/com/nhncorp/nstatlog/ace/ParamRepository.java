package com.nhncorp.nstatlog.ace;

/**
 * Keeps the time of the last sent event across sessions.
 */
public interface ParamRepository {
    /**
     * -1 when no time has been saved yet.
     */
    long loadTime();

    void saveTime(long time);
}
