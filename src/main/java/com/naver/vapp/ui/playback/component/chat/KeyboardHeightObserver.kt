package com.naver.vapp.ui.playback.component.chat

import androidx.lifecycle.Observer

/**
 * Forwards keyboard height changes to the wrapper's visibility listener.
 */
class KeyboardHeightObserver(wrapper: KeyboardDetectorWrapper) :
    Observer<Int> {

    private val wrapper = wrapper

    // Notifies the listener only when the keyboard height has actually changed
    override fun onChanged(it: Int) {
        // The height is read fresh and compared with the cached value, so repeated emissions with
        // an unchanged height are dropped.
        if (wrapper.cachedHeight != wrapper.getHeight()) {
            wrapper.cachedHeight = wrapper.getHeight()
            // A positive emitted height counts as the keyboard being open.
            wrapper.visibilityListener?.onVisibilityChanged(it > 0)
        }
    }
}
