package tv.vlive.push

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each observer sees only values set after it subscribed, never the value already held at
 * registration.
 */
class IgnoreLastLiveData<T> : MutableLiveData<T>() {
    private val sequence = AtomicInteger(0)
    private val wrappersByObserver: MutableMap<Observer<in T>, Observer<T>> = HashMap()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper: Observer<T> = IgnoreLastObserver(sequence, observer)
        // Keyed by the caller's observer so removeObserver can find the wrapper actually
        // registered with LiveData.
        wrappersByObserver[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper: Observer<T> = IgnoreLastObserver(sequence, observer)
        wrappersByObserver[observer] = wrapper
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappersByObserver[observer]
        if (wrapper != null) {
            wrappersByObserver.remove(observer)
            super.removeObserver(wrapper)
        } else {
            wrappersByObserver.values.removeAll { it === observer }
            super.removeObserver(observer)
        }
    }

    override fun setValue(value: T) {
        // Bumped before dispatch so wrappers made earlier see a sequence newer than their
        // snapshot.
        sequence.incrementAndGet()
        super.setValue(value)
    }

    // Forwards only values set after this observer was registered, skipping the last one already held.
    private class IgnoreLastObserver<T> (
        private val currentSeq: AtomicInteger,
        private val delegate: Observer<in T>
    ) : Observer<T> {

        /**
         * Snapshot at registration; an equal sequence means the value is the one held before
         * subscribing.
         */
        private val observedSeq: Int = currentSeq.get()

        override fun onChanged(t: T) {
            if (observedSeq == currentSeq.get()) {
                return
            }

            delegate.onChanged(t)
        }
    }
}
