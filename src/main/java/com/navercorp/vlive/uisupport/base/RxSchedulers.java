package com.navercorp.vlive.uisupport.base;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers that UI code subscribes and observes on: work in the background, results on
 * the main thread.
 */
public final class RxSchedulers {

    public static final Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
    /**
     * Background work here is I/O bound (network, disk), so it runs on the I/O pool.
     */
    public static final Scheduler backgroundScheduler = Schedulers.io();

    private RxSchedulers() {
    }

    public static Scheduler mainThreadScheduler() {
        return mainThreadScheduler;
    }

    public static Scheduler mainThread() {
        return mainThreadScheduler;
    }

    public static Scheduler main() {
        return mainThreadScheduler;
    }

    public static Scheduler ui() {
        return mainThreadScheduler;
    }

    public static Scheduler observeScheduler() {
        return mainThreadScheduler;
    }

    public static Scheduler backgroundScheduler() {
        return backgroundScheduler;
    }

    public static Scheduler background() {
        return backgroundScheduler;
    }

    public static Scheduler subscribeScheduler() {
        return backgroundScheduler;
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }

    public static Scheduler computation() {
        return Schedulers.computation();
    }
}
