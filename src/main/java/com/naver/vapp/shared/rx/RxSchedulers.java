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
            scheduler = AndroidSchedulers.a(handlerThread.getLooper());
        }

        @Override
        public Worker c() {
            return scheduler.c();
        }

        @Override
        public Disposable f(Runnable run, long delay, TimeUnit unit) {
            return scheduler.f(run, delay, unit);
        }

    }

    private RxSchedulers() {
    }

    public static Scheduler getIoScheduler() {
        return Schedulers.a();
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
        return Schedulers.d();
    }

    public static Scheduler getComputationScheduler() {
        return Schedulers.d();
    }

    public static Scheduler getMainScheduler() {
        return AndroidSchedulers.c();
    }

}
