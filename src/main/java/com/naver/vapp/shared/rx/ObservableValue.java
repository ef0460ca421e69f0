package com.naver.vapp.shared.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import java.util.Comparator;

/**
 * Holds one value and emits each change; null values are stored but never emitted.
 */
public class ObservableValue<T> extends Observable<T> {

    private static final boolean DEBUG = false;

    public interface OnResetListener {
        void onReset();
    }

    private String debugTag;
    private T initialValue;
    private T value;
    private final PublishSubject<T> subject;
    private Comparator<T> comparator;

    public ObservableValue() {
        this(null);
    }

    public static <T> ObservableValue<T> createEmpty() {
        return new ObservableValue<>();
    }

    public static <T> ObservableValue<T> create(T initialValue) {
        return new ObservableValue<>(initialValue);
    }

    public static <T> ObservableValue<T> createWithComparator(T initialValue, Comparator<T> comparator) {
        return new ObservableValue<>(initialValue, comparator);
    }

    public ObservableValue(T value) {
        this(value, null);
    }

    public ObservableValue(T value, Comparator<T> comparator) {
        this.subject = PublishSubject.create();
        this.value = value;
        this.initialValue = value;
        this.comparator = comparator;
        if (comparator == null) {
            // The default comparator treats equal or identical values as 0 and gives any other
            // pair a non-zero result; null sorts after non-null.
            this.comparator = (lhs, rhs) -> {
                if (lhs == rhs) return 0;
                if (lhs == null) return 1;
                if (rhs == null) return -1;
                if (lhs.equals(rhs)) return 0;
                final int toHash = lhs.hashCode() - rhs.hashCode();
                return toHash != 0 ? toHash : -1;
            };
        }
    }

    /**
     * Returns this and ignores the tag.
     */
    public ObservableValue<T> withDebugTag(String debugTag) {
        return this;
    }

    /**
     * Clears the value without emitting.
     */
    public T takeValue() {
        T takenValue = this.value;
        this.value = null;
        return takenValue;
    }

    public T getAndSet(T newValue) {
        // The value is cleared first, so setting the same value again still emits.
        T oldValue = takeValue();
        setValue(newValue);
        return oldValue;
    }

    public T getValue() {
        return value;
    }

    public T get() {
        return getValue();
    }

    public boolean set(T value) {
        return setValue(value);
    }

    public boolean equalsValue(T value) {
        return this.comparator.compare(this.value, value) == 0;
    }

    public boolean notEqualsValue(T value) {
        return !equalsValue(value);
    }

    /**
     * Replays the current value first only when it is not null.
     */
    public Observable<T> observeWithCurrent() {
        T currentValue = value;
        if (currentValue == null) {
            return this;
        } else {
            return Observable.merge(Observable.just(currentValue), this);
        }
    }

    public void reset() {
        T discardedValue = takeValue();
        // A value that implements OnResetListener is told when it is discarded.
        if (discardedValue instanceof OnResetListener) {
            ((OnResetListener) discardedValue).onReset();
        }
        if (initialValue != null) {
            setValue(initialValue);
        }
    }

    /**
     * Returns false and emits nothing when the comparator finds the value equal.
     */
    public boolean setValue(T value) {
        if (equalsValue(value)) {
            return false;
        }
        this.value = value;
        if (value != null) {
            subject.onNext(value);
        }
        return true;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

}
