package com.naver.vapp.ui.channeltab.schedule.detail

import androidx.lifecycle.Observer

/**
 * Forwards every emitted value, including null, to the wrapped function.
 */
class ObserverFunctionWrapper(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(o: Any?) = function(o)
}
