package com.naver.vapp.base.util;

import android.content.Context;

import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.LottieComposition;
import com.naver.vapp.shared.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class LottieUtils {

    public static Observable<LottieComposition> loadComposition(Context context, String path) {
        boolean fromAsset = true;
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
            fromAsset = false;
        }
        // Loading happens on a new thread and results arrive on the main thread.
        return new LottieObservable(context, path, fromAsset)
                       .subscribeOn(RxSchedulers.getNewThreadScheduler())
                       .observeOn(RxSchedulers.getMainScheduler());
    }

    public static Observable<LottieComposition> loadAssetComposition(Context context, String fileName) {
        return new LottieObservable(context, fileName, true)
                       .subscribeOn(RxSchedulers.getNewThreadScheduler())
                       .observeOn(RxSchedulers.getMainScheduler());
    }

    /**
     * The observable is its own Disposable, so one disposed flag is shared by every subscription
     * to the same instance.
     */
    public static class LottieObservable extends Observable<LottieComposition> implements Disposable {
        private final AtomicBoolean disposed = new AtomicBoolean(false);
        /**
         * The context is held weakly. If it has been collected before subscription, the observer
         * gets a "No Context" error.
         */
        private final WeakReference<Context> contextRef;
        private final String fileName;
        private final boolean fromAsset;
        private Cancellable cancellable;

        public LottieObservable(Context context, String fileName, boolean asset) {
            this.contextRef = new WeakReference<>(context);
            this.fileName = fileName;
            this.fromAsset = asset;
        }

        private void cancelTask() {
            if (cancellable != null) {
                cancellable.cancel();
                cancellable = null;
            }
        }

        @Override
        public void dispose() {
            // compareAndSet makes cancelTask run at most once, however many times dispose is
            // called.
            if (disposed.compareAndSet(false, true)) {
                cancelTask();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        @Override
        public void subscribeActual(Observer<? super LottieComposition> observer) {
            // onSubscribe is signalled before anything else, as the Observer contract requires.
            observer.onSubscribe(this);
            Context context = contextRef.get();
            if (context == null) {
                observer.onError(new IllegalArgumentException("No Context"));
            } else if (fileName != null) {
                try {
                    LottieComposition composition;
                    if (fromAsset) {
                        composition = LottieComposition.Factory.fromFileSync(context, fileName);
                    } else {
                        composition = LottieComposition.Factory.fromInputStreamSync(new BufferedInputStream(new FileInputStream(fileName)));
                    }
                    // The load blocks. If the subscriber disposed while it ran, the result or
                    // error is dropped and no further signal is sent.
                    if (!isDisposed()) {
                        if (composition == null) {
                            observer.onError(new IllegalStateException("Unable to load from file: " + fileName));
                        } else {
                            observer.onNext(composition);
                            observer.onComplete();
                        }
                    }
                } catch (Exception exception) {
                    if (!isDisposed()) {
                        observer.onError(exception);
                    }
                }
            } else {
                observer.onError(new IllegalArgumentException("No source"));
            }
        }
    }
}
