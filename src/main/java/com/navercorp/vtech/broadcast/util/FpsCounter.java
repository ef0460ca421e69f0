package com.navercorp.vtech.broadcast.util;

import com.navercorp.vtech.util.ElapsedTimer;

import java.util.concurrent.TimeUnit;

public class FpsCounter {
    private static final long ONE_SECOND_NANOS = TimeUnit.SECONDS.toNanos(1L);
    private static final double SECONDS_PER_NANO = 1.0 / ONE_SECOND_NANOS;

    private final long durationNanos;

    private int frameCount;
    private ElapsedTimer timer;

    public FpsCounter() {
        this(ONE_SECOND_NANOS);
    }

    private FpsCounter(final long durationNanos) {
        this.resetCount();
        this.timer = new ElapsedTimer();
        this.durationNanos = durationNanos;
    }

    private void resetCount() {
        frameCount = 0;
    }

    public boolean isTimerValid() {
        return timer.isValid();
    }

    public void start() {
        resetCount();
        timer.start();
    }

    public void onFrame() {
        ++frameCount;
    }

    /**
     * The timer must have been started; measuring before start depends on how ElapsedTimer
     * behaves.
     */
    public boolean isDurationElapsed() {
        return timer.nsecsElapsed() >= durationNanos;
    }

    public double measureFps() {
        // This value is the elapsed window in seconds, not a per-frame time. Reading it also
        // restarts the timer, so each call measures a fresh window.
        final double avgFrameTime = SECONDS_PER_NANO * timer.nsecsRestart();

        // For example, 45 frames over 1.5 s gives 30.0 fps.
        final double fps = frameCount / avgFrameTime;
        resetCount();
        return fps;
    }

    public void invalidate() {
        resetCount();
        timer.invalidate();
    }
}
