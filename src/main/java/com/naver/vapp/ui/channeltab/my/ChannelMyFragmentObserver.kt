package com.naver.vapp.ui.channeltab.my

import androidx.lifecycle.Observer

/**
 * Forwards every LiveData value, including null, to the wrapped function.
 */
class ChannelMyFragmentObserver(private val function: (Any?) -> Unit): Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

}
