package com.naver.vapp.broadcast.monitor;

/**
 * Watches a running broadcast between start and stop; reset clears what it gathered.
 */
public interface BroadcastMonitor {
    void start();

    void stop();

    void reset();
}
