package com.naver.vapp.shared.util;

import com.naver.vapp.shared.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

public class RxUtil {
    public static boolean isAnyOf(Object target, Object... values) {
        boolean result = false;
        for (Object value : values) {
            // Compares by reference, not equals(), and keeps scanning after a match; no values
            // gives false.
            result |= (target == value);
        }
        return result;
    }

    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }

    /**
     * Skips the error once the emitter is disposed, so a late failure after the subscriber left is
     * dropped rather than sent; a null emitter is also ignored.
     */
    public static <T extends Throwable> void emitErrorIfActive(ObservableEmitter observableEmitter, T t) {
        if (observableEmitter != null && !observableEmitter.isDisposed()) {
            observableEmitter.onError(t);
        }
    }

    public static <T extends Throwable> void emitError(Observer observer, T t) {
        observer.onError(t);
    }

    public static <T> void emitNextIfActive(ObservableEmitter<T> observableEmitter, T model) {
        if (observableEmitter != null && !observableEmitter.isDisposed()) {
            observableEmitter.onNext(model);
        }
    }

    public static <T> void emitNext(Observer<T> observer, T model) {
        observer.onNext(model);
    }

    /**
     * onComplete follows onNext only on the same active emitter, so a disposed emitter gets
     * neither.
     */
    public static <T> void emitNextAndCompleteIfActive(ObservableEmitter<T> observableEmitter, T model) {
        if (observableEmitter != null && !observableEmitter.isDisposed()) {
            observableEmitter.onNext(model);
            observableEmitter.onComplete();
        }
    }

    public static <T> void emitNextAndComplete(Observer<T> observer, T model) {
        observer.onNext(model);
        observer.onComplete();
    }

}
