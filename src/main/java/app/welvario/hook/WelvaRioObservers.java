package app.welvario.hook;

import com.uber.rxdogtag.ObserverHandler;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import org.reactivestreams.Subscriber;

/**
 * Observer hooks that hand back the given observer unchanged.
 */
public final class WelvaRioObservers {

    /**
     * Every wrap method ignores the handler and upstream and returns the observer it was given, so
     * no tagging wrapper is added for any stream type.
     */
    public static CompletableObserver wrapCompletableObserver(ObserverHandler observerHandler,
            Completable upstream, CompletableObserver wrapped) {
        return wrapped;
    }

    public static <T> MaybeObserver<T> wrapMaybeObserver(ObserverHandler observerHandler,
            Maybe<T> upstream, MaybeObserver<T> wrapped) {
        return wrapped;
    }

    public static <T> Observer<T> wrapObserver(ObserverHandler observerHandler,
            Observable<T> upstream, Observer<T> wrapped) {
        return wrapped;
    }

    public static <T> SingleObserver<T> wrapSingleObserver(ObserverHandler observerHandler,
            Single<T> upstream, SingleObserver<T> wrapped) {
        return wrapped;
    }

    public static <T> Subscriber<T> wrapSubscriber(ObserverHandler observerHandler,
            Flowable<T> upstream, Subscriber<T> wrapped) {
        return wrapped;
    }
}
