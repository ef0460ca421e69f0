package com.naver.support.util;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import java.util.Comparator;

/**
 * RxJava holder for single value
 *
 * @param <T> value type
 */
public class ObservableValue<T> extends Observable<T> {
    private final PublishSubject<T> subject = PublishSubject.create();
    private Comparator<T> comparator;
    private T value;
    private T initialValue;
    private String label;

    public ObservableValue() {
        this(null);
    }

    public static <T> ObservableValue<T> withComparator(T value, Comparator<T> comparator) {
        return new ObservableValue<>(value, comparator);
    }

    public static <T> ObservableValue<T> newEmpty() {
        return new ObservableValue<>();
    }

    public T getValue() {
        return this.value;
    }

    public boolean differs(T value) {
        return !matches(value);
    }

    /**
     * set new value to this
     *
     * @param value value to set
     * @return whether this has been changed
     */
    public boolean setValue(@Nullable T value) {
        if (matches(value)) {
            return false;
        }
        this.value = value;
        // A null still counts as a change but is not emitted, since RxJava forbids null items.
        if (value == null) { // skip empty
            return true;
        }
        subject.onNext(this.value);
        return true;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    public ObservableValue(@Nullable T value) {
        this(value, null);
    }

    public static <T> ObservableValue<T> of(@Nullable T value) {
        return new ObservableValue<>(value);
    }

    /**
     * Always uses the comparator; the default one below treats two nulls as equal.
     */
    public boolean matches(@Nullable T value) {
        return comparator.compare(this.value, value) == 0;
    }

    /**
     * Converts this stream to stream with inserted on start
     *
     * @return Augmented stream
     */
    public Observable<T> observeWithCurrent() {
        T current = this.value;
        if (current == null) {
            // With no current value the stream starts empty instead of emitting null.
            return this;
        }
        // Current is captured before subscription, so a value set in between may be missed or
        // follow the stale one.
        return Observable.merge(
                Observable.just(current),
                this);
    }

    private static final boolean DEBUG = false;

    public ObservableValue(@Nullable T value, @Nullable Comparator<T> comparator) {
        this.value = value;
        this.initialValue = value;
        this.comparator = comparator;
        if (comparator == null) {
            this.comparator = (lhs, rhs) -> {
                if (lhs == rhs) return 0;
                if (lhs == null) return 1;
                if (rhs == null) return -1;
                if (lhs.equals(rhs)) return 0;
                // The hash difference can overflow, but only zero versus non-zero matters to
                // matches().
                int ret = lhs.hashCode() - rhs.hashCode();
                // Unequal objects with equal hashes still report non-zero so they count as
                // different.
                return ret == 0 ?
                        -1
                        : ret;
            };
        }
    }

    /**
     * get current value and reset this value to null
     *
     * @return current value
     */
    public T getAndClear() {
        // Clears without emitting, so subscribers are not told of the reset.
        T currentValue = this.value;
        this.value = null;
        return currentValue;
    }

    /**
     * Clearing first guarantees setValue sees a change and emits the initial value again, even if
     * it equals the current one.
     */
    public void resend() {
        getAndClear();
        if (initialValue != null) {
            setValue(initialValue);
        }
    }

    /**
     * get current value and replace current value with given param
     *
     * @param value : new value to be replaced
     * @return old value
     */
    public T getAndSet(T value) {
        // Clearing first forces setValue to emit even when value equals the old one, unless value
        // is null.
        T old = getAndClear();
        setValue(value);
        return old;
    }

    @SuppressWarnings("EmptyMethod")
    public ObservableValue<T> withLabel(String label) {
        return this;
    }
}
