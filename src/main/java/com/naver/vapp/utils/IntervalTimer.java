package com.naver.vapp.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 간단한 타이머
 */
public class IntervalTimer {
    public interface IntervalTimerDelegate {
        void onTick();
    }

    /**
     * Runs a delegate on the UI thread at a fixed interval. The activity and delegate are held
     * weakly, so the timer ends itself once either is collected.
     */
    private Timer timer;
    private boolean running = false;
    private boolean skipFlag = false;
    private long intervalMs = 1000;
    private WeakReference<Activity> activityRef;
    private WeakReference<IntervalTimerDelegate> delegateRef;
    private TimerTask timerTask;

    /**
     * The delegate is only weakly held; the caller must keep a strong reference or ticks stop.
     */
    public IntervalTimer(@NonNull Activity activity, int interval, @NonNull IntervalTimerDelegate delegate) {
        this.intervalMs = interval;
        this.activityRef = new WeakReference<>(activity);
        this.delegateRef = new WeakReference<>(delegate);
    }

    public void start() {
        // Starting while running cancels the old Timer first, so two timers never fire together.
        if (this.running) {
            this.stop();
        }
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                final Activity activity = activityRef.get();
                final IntervalTimerDelegate delegate = delegateRef.get();
                // Runs on the Timer thread; once the activity or delegate is collected, the timer
                // stops itself.
                if(activity == null || delegate == null){
                    stop();
                    return;
                }
                // skipFlag is written from other threads without synchronization. Only one tick is
                // dropped, then the flag resets.
                if(skipFlag){
                    skipFlag = false;
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Looked up again on the UI thread, since the delegate may have been
                        // collected after scheduling.
                        final IntervalTimerDelegate delegate = delegateRef.get();
                        if(delegate != null){
                            delegate.onTick();
                        }
                    }
                });
            }
        };
        this.timer = new Timer();
        // The first tick fires immediately, at zero delay.
        this.timer.schedule(timerTask, 0, this.intervalMs);
        this.running = true;
    }

    public void stop() {
        if (this.running) {
            this.timer.cancel();
            this.timer = null;
            this.timerTask = null;
            this.running = false;
        }
    }

    public void pause(){
        // The Timer is canceled but running stays true, so restart can later create a new Timer;
        // calling stop after this just cancels again.
        if(this.running){
            this.timer.cancel();
        }
    }

    public void restart(){
        // Has no effect unless started before; a stopped timer is not restarted.
        if(this.running){
            start();
        }
    }

    public void skipNextTick(){
        this.skipFlag = true;
    }
}
