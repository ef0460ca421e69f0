package com.naver.vapp.base.util;

import com.naver.vapp.VApplication;
import com.naver.vapp.shared.util.RxBus;

import io.reactivex.Observable;

/**
 * Application-wide events, posted on the RxBus of the application
 * (RxBus.forLifecycle(VApplication.getInstance()), the bus that VApplication.getEventBus() names).
 */
public final class Event {

    private Event() {
    }

    public static class Coin {}

    public static class BookmarkEvent {}

    public static class StoreVisit {
        public final String channelCode;

        public StoreVisit(String channelCode) {
            this.channelCode = channelCode;
        }
    }

    public static void postEventToApp(Object event) {
        RxBus.forLifecycle(VApplication.getInstance()).post(event);
    }

    public static void postCoin() {
        postEventToApp(new Coin());
    }

    public static void postStoreVisit(String channelCode) {
        postEventToApp(new StoreVisit(channelCode));
    }

    /**
     * Same as postStoreVisit.
     */
    public static void notifyStoreVisited(String channelCode) {
        postStoreVisit(channelCode);
    }

    /**
     * Events of the given class (or its subclasses) posted on the bus of the given lifecycle owner.
     */
    public static <T> Observable<T> observeEvent(Object lifecycle, Class<T> eventClass) {
        return RxBus.forLifecycle(lifecycle)
                .filter(e -> eventClass.isAssignableFrom(e.getClass()))
                .cast(eventClass);
    }
}
