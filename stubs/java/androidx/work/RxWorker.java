// Stand-in for work-rxjava2's androidx.work.RxWorker (not served by Maven Central at 2.3.4): a worker
// whose work is the Single that createWork() returns, subscribed on the worker's background executor.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes to createWork() on the background executor and completes the returned future with its
 * result or error. Unlike the library's RxWorker, this stub has no getBackgroundScheduler() to
 * override.
 */
public abstract class RxWorker extends ListenableWorker {
    private volatile Disposable subscription;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        final SettableFuture<Result> future = SettableFuture.create();
        subscription = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .observeOn(Schedulers.from(getTaskExecutor().getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        future.addListener(() -> {
            if (future.isCancelled()) {
                dispose();
            }
        }, getTaskExecutor().getBackgroundExecutor());
        return future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        dispose();
    }

    private void dispose() {
        Disposable current = subscription;
        if (current != null) {
            current.dispose();
        }
    }
}
