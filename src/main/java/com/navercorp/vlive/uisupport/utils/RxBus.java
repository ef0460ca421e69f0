package com.navercorp.vlive.uisupport.utils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import java.util.WeakHashMap;

/**
 * An event bus per owner object (an activity, a fragment or the application context).
 * Events sent before a subscriber subscribes are not replayed.
 */
public final class RxBus extends Observable<Object> {

    private static final Object lock = new Object();
    /** Buses are keyed weakly: a bus goes with its owner. */
    private static final WeakHashMap<Object, RxBus> buses = new WeakHashMap<>();

    private final PublishSubject<Object> subject = PublishSubject.create();

    private RxBus() {
    }

    public static RxBus from(@NonNull Object owner) {
        synchronized (lock) {
            RxBus bus = buses.get(owner);
            if (bus == null) {
                bus = new RxBus();
                buses.put(owner, bus);
            }
            return bus;
        }
    }

    public static RxBus get(@NonNull Object owner) {
        return from(owner);
    }

    public static RxBus getInstance(@NonNull Object owner) {
        return from(owner);
    }

    public static Observable<Object> observe(@NonNull Object owner) {
        return from(owner);
    }

    public static Observable<Object> asObservable(@NonNull Object owner) {
        return from(owner);
    }

    public void send(@NonNull Object event) {
        subject.onNext(event);
    }

    public void post(@NonNull Object event) {
        send(event);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        subject.subscribe(observer);
    }
}
