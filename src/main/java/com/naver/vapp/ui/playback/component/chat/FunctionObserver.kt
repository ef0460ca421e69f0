package com.naver.vapp.ui.playback.component.chat

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to a LiveData observer.
 */
class FunctionObserver(fn: (Any?) -> Unit) : Observer<Any?> {
    private val function = fn

    override fun onChanged(it: Any?) {
        function(it)
    }
}
