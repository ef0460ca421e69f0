package com.naver.zentemex.live

import com.naver.zentemex.utils.Cancelable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Once canceled, callbacks are dropped at once, even before the provider removes this wrapper from
 * its set.
 */
internal class CancelableObserver(private val observer: LiveProvider.Observer) : LiveProvider.Observer, Cancelable {
    val canceled = AtomicBoolean(false)

    override fun cancel() {
        canceled.set(true)
    }

    override fun onError(e: Throwable) {
        if (canceled.get()) return
        observer.onError(e)
    }

    override fun onLiveStatusUpdated(liveStatus: LiveStatus, extra: Any?) {
        if (canceled.get()) return
        observer.onLiveStatusUpdated(liveStatus, extra)
    }
}
