package com.naver.zentemex.utils

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates

open class ObservableData<T>(defaultValue: T, private val takeCurrentValue: Boolean = true) {
    companion object {
        fun <T> create(defaultValue: T, takeCurrentValue: Boolean = true): ObservableData<T> =
            ObservableData(defaultValue, takeCurrentValue)
    }

    private val subscribers = CopyOnWriteArraySet<(T) -> Unit>()

    // Every assignment is forwarded to the current subscribers.
    open var value: T by Delegates.observable(defaultValue) { _, _, newValue ->
        if (subscribers.isNotEmpty()) {
            // Assignments made with no subscribers leave initialized false, even though the stored
            // value still changes.
            initialized = true
            subscribers.forEach { it(newValue) }
        }
    }

    var initialized = false

    open var peekValue: T
        get() = value
        set(value) {
            this.value = value
        }

    open fun subscribe(
        takeCurrentValue: Boolean = this.takeCurrentValue,
        onChange: (T) -> Unit
    ): Cancelable {
        // A lambda already subscribed gets a no-op cancelable, so cancelling it cannot remove the
        // earlier subscription.
        val cancelable = if (subscribers.add(onChange)) {
            Subscription(this@ObservableData, onChange)
        } else {
            EMPTY_CANCELABLE
        }
        // The current value is still delivered when the lambda was a duplicate, so it may run
        // again here.
        if (takeCurrentValue) {
            initialized = true
            onChange(value)
        }
        return cancelable
    }

    open fun unsubscribe(onChange: (T) -> Unit) {
        subscribers.remove(onChange)
    }

    fun clearSubscribers() {
        subscribers.clear()
    }

    class Subscription<T>(
        observable: ObservableData<T>,
        val onChange: (T) -> Unit
    ) : Cancelable {
        /**
         * Held weakly so an outstanding subscription does not keep the observable alive; cancel
         * becomes a no-op once it is collected.
         */
        val observable = WeakReference(observable)
        val cancelled = AtomicBoolean(false)
        override fun cancel() {
            // getAndSet makes repeated or concurrent cancels unsubscribe at most once.
            if (!cancelled.getAndSet(true)) {
                observable.get()?.unsubscribe(onChange)
            }
        }
    }
}
