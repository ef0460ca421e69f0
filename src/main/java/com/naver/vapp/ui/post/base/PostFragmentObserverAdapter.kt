package com.naver.vapp.ui.post.base

import androidx.lifecycle.Observer

/**
 * Forwards every value, including null, to the wrapped function.
 */
class PostFragmentObserverAdapter(private val function: Function1<Any?,Unit>) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        function(o)
    }
}
