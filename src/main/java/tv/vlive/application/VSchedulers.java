package tv.vlive.application;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class VSchedulers {

    public static Scheduler computation() {
        return Schedulers.a();
    }
    public static Scheduler singleThreadExecutor() {
        // Each call builds a new single-thread executor and wraps it, so two calls never share a
        // thread.
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }
    public static Scheduler io() {
        return Schedulers.b();
    }
    public static Scheduler newThread() {
        return Schedulers.c();
    }
    public static Scheduler trampoline() {
        return Schedulers.e();
    }
    public static Scheduler single() {
        return Schedulers.g();
    }

    /**
     * Starts all the shared schedulers and the pool factory together. shutdown() is the matching
     * reverse.
     */
    public static void start() {
        computation().b();
        // This starts only the fresh executor-backed scheduler made by this call, not one returned
        // earlier.
        singleThreadExecutor().b();
        io().b();
        newThread().b();
        trampoline().b();
        single().b();
        SchedulerPoolFactory.a();
    }
    public static void shutdown() {
        computation().c();
        singleThreadExecutor().c();
        io().c();
        newThread().c();
        trampoline().c();
        single().c();
        SchedulerPoolFactory.b();
    }

    @NonNull
    public static Scheduler fromExecutor(@NonNull Executor executor) {
        return Schedulers.from(executor);
    }
}
