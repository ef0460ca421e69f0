package com.naver.zentemex.player

import com.naver.zentemex.utils.Cancelable
import java.lang.ref.WeakReference

class Subscription(subscriptions: MutableList<PlayerFocus.Observer>, observer: PlayerFocus.Observer) : Cancelable {

    /**
     * Weak references let cancel run after the list or observer is gone without keeping either
     * alive.
     */
    private val subscriptionsRef = WeakReference(subscriptions)
    private val observerRef = WeakReference(observer)

    override fun cancel() {
        // A second cancel returns here because the observer reference was cleared.
        val observer = observerRef.get() ?: return
        subscriptionsRef.get()?.remove(observer)
        observerRef.clear()
        subscriptionsRef.clear()
    }
}
