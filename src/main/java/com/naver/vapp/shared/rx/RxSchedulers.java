package com.naver.vapp.shared.rx;

import android.os.HandlerThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class RxSchedulers {

    private static Scheduler databaseScheduler;

    /**
     * Runs work on its own HandlerThread, which is started in the constructor and never quit.
     */
    public static class SingleThreadScheduler extends Scheduler {

        private HandlerThread handlerThread;
        private Scheduler scheduler;

        public SingleThreadScheduler(String threadName) {
            handlerThread = new HandlerThread(threadName);
            handlerThread.start();
            scheduler = AndroidSchedulers.from(handlerThread.getLooper());
        }

        @Override
        public Worker createWorker() {
            return scheduler.createWorker();
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            return scheduler.scheduleDirect(run, delay, unit);
        }

    }

    private RxSchedulers() {
    }

    public static Scheduler getIoScheduler() {
        return Schedulers.io();
    }

    /**
     * Created lazily under the class lock, so all database work shares one thread.
     */
    public static Scheduler getDatabaseScheduler() {
        synchronized (RxSchedulers.class) {
            if (databaseScheduler == null) {
                databaseScheduler = new SingleThreadScheduler("DB.Scheduler");
            }
            return databaseScheduler;
        }
    }

    public static Scheduler getNewThreadScheduler() {
        return Schedulers.newThread();
    }

    public static Scheduler getComputationScheduler() {
        return Schedulers.computation();
    }

    public static Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    // The same schedulers under the names other callers use.
    public static final Scheduler computationScheduler = Schedulers.computation();
    public static final Scheduler computation = computationScheduler;
    public static final Scheduler COMPUTATION = computationScheduler;
    public static final Scheduler mainScheduler = AndroidSchedulers.mainThread();
    public static final Scheduler main = mainScheduler;
    public static final Scheduler MAIN = mainScheduler;

    public static Scheduler computationScheduler() {
        return getComputationScheduler();
    }

    public static Scheduler computation() {
        return getComputationScheduler();
    }

    /**
     * Background work here is I/O bound (network, disk), so it runs on the I/O pool.
     */
    public static Scheduler background() {
        return getIoScheduler();
    }

    public static Scheduler io() {
        return getIoScheduler();
    }

    public static Scheduler mainScheduler() {
        return getMainScheduler();
    }

    public static Scheduler mainThread() {
        return getMainScheduler();
    }

    public static Scheduler main() {
        return getMainScheduler();
    }

    public static Scheduler ui() {
        return getMainScheduler();
    }

}
