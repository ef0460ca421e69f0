package com.naver.vapp.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Counts ticks whose value is under a threshold and warns on the UI thread once the count passes a
 * limit.
 */
public class DecreaseWarningTimer {
    private boolean running = false;

    private Timer timer;
    private TimerTask timerTask;
    private WeakReference<Activity> activityRef;
    private WeakReference<DecreaseWarningTimerDelegate> delegateRef;

    private int warningThreshold = 24;
    private int count = 0;
    private int countLimit = 5;
    private long period = 1000;

    public interface DecreaseWarningTimerDelegate {
        int getWarningValue();
        void onWarning();
    }

    /**
     * Only weak references are held, so the timer keeps neither the activity nor the delegate
     * alive; if either is gone, ticks do nothing.
     */
    public DecreaseWarningTimer(@NonNull Activity activity, int thrd, int limit, int pd, @NonNull DecreaseWarningTimerDelegate delegate) {
        this.warningThreshold = thrd;
        this.countLimit = limit;
        this.period = pd;
        this.activityRef = new WeakReference<>(activity);
        this.delegateRef = new WeakReference<>(delegate);
    }

    /**
     * Restarts with the count reset, only when already running.
     */
    public void restart() {
        if (running) {
            start();
        }
    }

    public void start() {
        if (running) {
            stop();
        }

        count = 0;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Activity activity = activityRef.get();
                DecreaseWarningTimerDelegate delegate = delegateRef.get();
                if (activity != null && delegate != null) {
                    // With limit 5 the warning fires on the sixth low tick, not necessarily in a
                    // row; the count then starts over.
                    count += delegate.getWarningValue() < warningThreshold ?  1 : 0;

                    if (count > countLimit) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DecreaseWarningTimerDelegate delegate = delegateRef.get();
                                if (delegate != null) {
                                    delegate.onWarning();
                                }
                            }
                        });

                        count = 0;
                    }
                }
            }
        };
        timer = new Timer();
        // The first tick runs at once, then every period milliseconds.
        timer.schedule(timerTask, 0, period);
        running = true;
    }

    public void stop() {
        if (running) {
            timer.cancel();
            timer = null;
            timerTask = null;

            running = false;
        }
    }

    /**
     * Cancels the timer, which cannot be rescheduled; start creates a new one.
     */
    public void pause() {
        if (running) {
            timer.cancel();
        }
    }
}
