package com.naver.vapp.ui.channeltab.writing

/**
 * Forwards every value to the function, null included, with no filtering.
 */
internal class WritingPostFragmentLiveDataObserver(private val function: Function1<Any?, Unit>) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
