package com.naver.vapp.shared.util;

import androidx.annotation.VisibleForTesting;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.WeakHashMap;

/**
 * A per-lifecycle event bus. Events posted before a subscriber subscribes are not replayed.
 */
public final class RxBus extends Observable<Object> {
    private PublishSubject<Object> subject = PublishSubject.create();
    private static BusCache caches = new BusCache();

    // For test
    @VisibleForTesting public static RxBus create() {
        return new RxBus();
    }

    public static RxBus forLifecycle(@NonNull Object lifecycle) {
        return caches.busFor(lifecycle);
    }

    public static void unregister(@NonNull Object lifecycle) {
        caches.release(lifecycle);
    }

    public void complete() {
        if (subject != null) {
            subject.onComplete();
        }
    }

    public void post(@NonNull Object event) {
        // Once the subject has terminated, posts are dropped instead of being sent.
        if (subject.hasComplete() || subject.hasThrowable()) {
            return;
        }

        subject.onNext(event);
    }

    @Override public void subscribeActual(final Observer<? super Object> observer) {
        subject.subscribe(new ProxyObserver(observer));
    }

    private RxBus() {
    }

    public static class BusCache {
        public final Object lock = new Object();
        /**
         * Buses are keyed weakly, so a lifecycle object that is collected without unregister loses
         * its bus without completion.
         */
        public final WeakHashMap<Object, RxBus> busesByLifecycle = new WeakHashMap<>();

        public RxBus busFor(Object lifecycle) {
            synchronized (lock) {
                RxBus bus = busesByLifecycle.get(lifecycle);
                if (bus == null) {
                    bus = new RxBus();
                    busesByLifecycle.put(lifecycle, bus);
                }
                return bus;
            }
        }

        /**
         * Completes the bus so its subscribers finish before dropping it. The lock is taken
         * here, as in busFor.
         */
        public void release(Object lifecycle) {
            synchronized (lock) {
                RxBus bus = busesByLifecycle.get(lifecycle);
                if (bus != null) {
                    bus.complete();
                    busesByLifecycle.remove(lifecycle);
                }
            }
        }
    }

    public static class ProxyObserver implements Observer<Object> {
        public Observer<? super Object> delegate;

        public ProxyObserver(Observer<? super Object> delegate) {
            this.delegate = delegate;
        }

        @Override public void onSubscribe(@NonNull final Disposable d) {
            delegate.onSubscribe(d);
        }

        @Override public void onNext(@NonNull final Object value) {
            delegate.onNext(value);
        }

        @Override public void onError(@NonNull final Throwable e) {
            delegate.onError(e);
        }

        @Override public void onComplete() {
            delegate.onComplete();
        }
    }
}
