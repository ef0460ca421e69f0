package com.navercorp.vtech.util;

/**
 * Stopwatch on System.nanoTime(). Long.MIN_VALUE marks an unstarted or invalidated timer.
 */
public class ElapsedTimer {
    private long referenceTime = Long.MIN_VALUE;
    
    public ElapsedTimer() {
    }

    /**
     * Whole milliseconds, truncated. 2,999,999 ns gives 2.
     */
    public long elapsed() {
        return nsecsElapsed() / (1000 * 1000);
    }

    public boolean hasExpired(long msecs) {
        // Strictly greater, so exactly msecs elapsed is not yet expired.
        return elapsed() > msecs;
    }

    public void invalidate() {
        referenceTime = Long.MIN_VALUE;
    }

    public boolean isValid() {
        return referenceTime != Long.MIN_VALUE;
    }

    public long msecsSinceReference() {
        // This is the raw nanoTime reference in ms. It is not the time passed since start.
        return referenceTime / (1000 * 1000);
    }

    public long msecsTo(ElapsedTimer other) {
        return (other.referenceTime - referenceTime) / (1000 * 1000);
    }

    public long nsecsElapsed() {
        return System.nanoTime() - referenceTime;
    }

    /**
     * Returns the nanoseconds since the previous reference and makes now the new reference in one
     * step.
     */
    public long nsecsRestart() {
        long s = System.nanoTime();
        long e = s - referenceTime;
        referenceTime = s;
        return e;
    }

    public long restart() {
        long s = nsecsRestart();
        return s / (1000 * 1000);
    }

    public long secsTo(ElapsedTimer other) {
        return msecsTo(other) / 1000;
    }

    public void start() {
        referenceTime = System.nanoTime();
    }
}
