/*
 * A single poll runnable on a main-thread handler reads the listener's temperature, counts hot
 * readings in a row in hotPolls, and posts itself again while started and not paused. start resets
 * the count, but pause and resume keep it, so a streak can run across a pause. onFever fires once
 * per streak, on the poll that reaches count.
 */
package com.naver.vapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Polls a temperature every intervalMs while started and not paused, and calls onFever once
 * the reading has been at or above threshold for `count` polls in a row.
 */
public class FeverMonitor {
    public interface Listener {
        int getTemperature();

        void onFever();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int threshold;
    private final int count;
    private final int intervalMs;
    private final Listener listener;
    private boolean started;
    private boolean paused;
    /**
     * Number of readings in a row at or above threshold; any cooler reading sets it back to 0.
     */
    private int hotPolls;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!started || paused) {
                return;
            }
            if (listener.getTemperature() >= threshold) {
                hotPolls++;
                // The check is equality, not >=, so onFever fires once per streak: with count 3 it
                // fires on the third hot poll and not again until a cool reading resets the count.
                if (hotPolls == count) {
                    listener.onFever();
                }
            } else {
                hotPolls = 0;
            }
            handler.postDelayed(this, intervalMs);
        }
    };

    public FeverMonitor(Context context, int threshold, int count, int intervalMs, Listener listener) {
        this.threshold = threshold;
        this.count = count;
        this.intervalMs = intervalMs;
        this.listener = listener;
    }

    public void start() {
        started = true;
        hotPolls = 0;
        schedule();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(poll);
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(poll);
    }

    public void resume() {
        paused = false;
        schedule();
    }

    private void schedule() {
        // Removing first leaves at most one pending poll, so calling start or resume twice does
        // not double the polling rate.
        handler.removeCallbacks(poll);
        if (started && !paused) {
            handler.postDelayed(poll, intervalMs);
        }
    }
}
