package com.naver.vapp.base.util

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or clear().
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by each setValue and consumed by the first observer callback, so a value is delivered at
     * most once.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Only warns; registration still goes ahead, but the first observer to run takes the
        // pending flag and the others are skipped.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver only a pending value, then reset the flag
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be set before super.setValue, which notifies observers synchronously.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Sets the value to null, which is delivered as a new event.
     */
    @MainThread
    fun clear() {
        // Goes through setValue, so observers receive null once as an event.
        value = null
    }

    companion object {

        private const val TAG = "SingleLiveEvent"
    }
}
