package com.naver.vapp.ui.playback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

/**
 * One observable field of {@link PlaybackContext}: it holds the current value and emits each change
 * (an equal value emits nothing). Subscribing to it directly gives the changes only; {@link #just()}
 * starts with the current value.
 */
public class PlaybackValue<T> extends Observable<T> {

    private final T initialValue;
    private T value;
    private final PublishSubject<T> subject = PublishSubject.create();

    public PlaybackValue(T initialValue) {
        this.initialValue = initialValue;
        this.value = initialValue;
    }

    public T get() {
        return value;
    }

    public T getValue() {
        return value;
    }

    public T current() {
        return value;
    }

    public void set(T newValue) {
        if (value == null ? newValue == null : value.equals(newValue)) {
            return;
        }
        value = newValue;
        if (newValue != null) {
            subject.onNext(newValue);
        }
    }

    public void setValue(T newValue) {
        set(newValue);
    }

    public void update(T newValue) {
        emit(newValue);
    }

    /** Stores the value and emits it even when it equals the current one. */
    public void emit(T newValue) {
        value = newValue;
        if (newValue != null) {
            subject.onNext(newValue);
        }
    }

    public boolean matches(T other) {
        return value == null ? other == null : value.equals(other);
    }

    /** Back to the initial value, emitted when it differs. */
    public void reset() {
        set(initialValue);
    }

    public void clear() {
        reset();
    }

    /** The current value (when there is one) and then every change. */
    public Observable<T> just() {
        return value == null ? subject : subject.startWith(value);
    }

    public Observable<T> observeWithCurrent() {
        return just();
    }

    public Observable<T> observe() {
        return just();
    }

    public Observable<T> asObservable() {
        return just();
    }

    /** The changes only. */
    public Observable<T> changes() {
        return subject;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
