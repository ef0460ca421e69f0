package com.naver.zentemex.ui.listener

import android.view.View
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Being a CopyOnWriteArraySet, a listener is held at most once, and iteration works on a snapshot,
 * so a listener may add or remove listeners while a dispatch is running.
 */
class UiEventDispatcher : CopyOnWriteArraySet<UiEventListener>() {

    fun containsListener(listener: UiEventListener): Boolean =
        super.contains(listener)

    fun forEachListener(block: (UiEventListener) -> Unit) =
        forEach(block)

    fun getListenerCount(): Int =
        super.size

    /**
     * Wraps the view, type and optional extra in one ClickEvent, so every listener receives the
     * same instance.
     */
    fun notifyClick(view: View, type: Int, extra: Any? = null) {
        dispatchClick(ClickEvent(view, type, extra))
    }

    fun dispatchClick(event: ClickEvent) {
        forEachListener { it.onClick(event) }
    }

    fun removeListener(listener: UiEventListener): Boolean =
        super.remove(listener)

}
