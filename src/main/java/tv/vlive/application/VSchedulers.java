package tv.vlive.application;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class VSchedulers {

    public static Scheduler computation() {
        return Schedulers.computation();
    }
    public static Scheduler singleThreadExecutor() {
        // Each call builds a new single-thread executor and wraps it, so two calls never share a
        // thread.
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }
    public static Scheduler io() {
        return Schedulers.io();
    }
    public static Scheduler newThread() {
        return Schedulers.newThread();
    }
    public static Scheduler trampoline() {
        return Schedulers.trampoline();
    }
    public static Scheduler single() {
        return Schedulers.single();
    }

    /**
     * Starts all the shared schedulers and the pool factory together. shutdown() is the matching
     * reverse.
     */
    public static void start() {
        computation().start();
        // This starts only the fresh executor-backed scheduler made by this call, not one returned
        // earlier.
        singleThreadExecutor().start();
        io().start();
        newThread().start();
        trampoline().start();
        single().start();
        SchedulerPoolFactory.start();
    }
    public static void shutdown() {
        computation().shutdown();
        singleThreadExecutor().shutdown();
        io().shutdown();
        newThread().shutdown();
        trampoline().shutdown();
        single().shutdown();
        SchedulerPoolFactory.shutdown();
    }

    @NonNull
    public static Scheduler fromExecutor(@NonNull Executor executor) {
        return Schedulers.from(executor);
    }
}
