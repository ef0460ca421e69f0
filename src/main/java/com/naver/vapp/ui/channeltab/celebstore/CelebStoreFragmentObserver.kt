package com.naver.vapp.ui.channeltab.celebstore

import androidx.lifecycle.Observer

/**
 * Adapts a Kotlin function to a LiveData Observer.
 */
internal class CelebStoreFragmentObserver<T>(private val function: Function1<T, Unit>) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
