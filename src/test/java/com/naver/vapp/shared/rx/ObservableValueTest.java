/*
 * Pins down the rules of ObservableValue through TestObservers. setValue reports whether the value
 * changed and emits only then, while getAndSet emits even an unchanged value. observeWithCurrent
 * replays a value only when one is held, and reset notifies an OnResetListener value as it is
 * discarded before putting back the value given at creation.
 */
package com.naver.vapp.shared.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.observers.TestObserver;

import org.junit.Test;

/** The observable state holder that view models and screens share: when it emits, what it replays, how it resets. */
public class ObservableValueTest {
    @Test
    public void emitsOnlyWhenTheValueChanges() {
        ObservableValue<String> value = ObservableValue.create("a");
        // test() does not replay the starting "a", so the observer later sees only the two "b"
        // emissions.
        TestObserver<String> observer = value.test();
        assertFalse(value.setValue("a"));
        assertTrue(value.setValue("b"));
        // getAndSet clears first, so the same value is emitted again
        assertEquals("b", value.getAndSet("b"));
        observer.assertValues("b", "b");
    }

    @Test
    public void replaysTheCurrentValueOnlyWhenThereIsOne() {
        ObservableValue<Integer> empty = ObservableValue.createEmpty();
        TestObserver<Integer> observer = empty.observeWithCurrent().test();
        // An empty holder has nothing to replay, so this first subscriber gets nothing until
        // setValue.
        observer.assertNoValues();
        empty.setValue(3);
        // A subscriber that comes after setValue gets 3 at once, while the earlier one received it
        // as an emission.
        empty.observeWithCurrent().test().assertValues(3);
        observer.assertValues(3);
    }

    @Test
    public void resetTellsTheDiscardedValueAndRestoresTheInitialOne() {
        final boolean[] told = {false};
        ObservableValue.OnResetListener initial = () -> { };
        ObservableValue<Object> value = ObservableValue.create(initial);
        ObservableValue.OnResetListener other = () -> told[0] = true;
        // The listener object itself becomes the held value, so reset calls it as it is dropped.
        value.setValue(other);
        TestObserver<Object> observer = value.test();
        value.reset();
        assertTrue(told[0]);
        assertEquals(initial, value.getValue());
        observer.assertValues(initial);
    }
}
