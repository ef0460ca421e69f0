package com.navercorp.vtech.broadcast.record;

/**
 * Times use System.nanoTime. A value of -1 means not started for startNs and no pause point for
 * pausedAtNs.
 */
public class Stopwatch {
    private long startNs;
    private long pausedAtNs = -1;
    private final Object timeLock = new Object();
    private final Object stateLock = new Object();

    public Stopwatch() {
        reset();
    }

    public void reset() {
        startNs = -1;
        pausedAtNs = -1;
    }

    public void stop() {
        startNs = -1;
    }

    public void resume() {
        synchronized (timeLock) {
            synchronized (stateLock) {
                // With a pause point set, the start moves forward by the time since that point.
                // For example, with start 100 and pause at 500, resuming at 800 sets start to 400.
                if (pausedAtNs != -1 && startNs != -1) {
                    // Shift the start forward by the time spent since the pause point
                    final long nsNow = System.nanoTime();
                    final long duration = nsNow - pausedAtNs;
                    startNs = startNs + duration;
                } else {
                    startNs = System.nanoTime();
                }
                pausedAtNs = -1;
            }
        }
    }

    /**
     * Returns -1 until resume has run, and again after stop or reset.
     */
    public synchronized long elapsedNs() {
        synchronized (timeLock) {
            if (startNs == -1)
                return -1;

            return System.nanoTime() - startNs;
        }
    }

    public synchronized long elapsedUs() {
        final long nanoMills = elapsedNs();
        // Truncates toward zero, so 1999 ns reports 1 us.
        return nanoMills < 0 ? -1 : nanoMills / 1000;
    }

    public void pauseAtUs(long endTimeUs) {
        pauseAtNs(endTimeUs * 1000);
    }

    /**
     * Only records the pause point; elapsed time keeps advancing until resume applies the shift.
     */
    public void pauseAtNs(long endTimeNs) {
        synchronized (stateLock) {
            this.pausedAtNs = endTimeNs;
        }
    }
}
