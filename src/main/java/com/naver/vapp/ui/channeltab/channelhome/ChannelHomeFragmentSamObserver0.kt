package com.naver.vapp.ui.channeltab.channelhome

import androidx.lifecycle.Observer

/**
 * Adapts a Kotlin function to a LiveData Observer and forwards every emitted value unchanged.
 */
class ChannelHomeFragmentSamObserver0(private val function: (Any) -> Unit) : Observer<Any> {
    override fun onChanged(o: Any) {
        function(o)
    }
}
