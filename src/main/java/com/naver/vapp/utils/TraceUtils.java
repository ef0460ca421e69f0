package com.naver.vapp.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds start times keyed by name in a plain HashMap, so calls from several threads must be
 * synchronized by the caller.
 */
public class TraceUtils
{
    private static final String TAG = "TraceUtils";

    /**
     * Map of interval times mapped by name
     */
    private static final Map<String, Long> startTimes = new HashMap<String, Long>();

    /** Start a named trace */
    public static void start(String name) {
        // Starting a name again overwrites its earlier start time.
        startTimes.put(name, System.currentTimeMillis());
    }

    /** Stop a named trace, return elapsed time */
    public static long stop(String name) {
        // Returns 0 for a name never started or already stopped, since stop removes the entry.
        Long startTime = startTimes.get(name);
        if (startTime == null) {
            return 0;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            startTimes.remove(name);
            return elapsed;
        }
    }
}
