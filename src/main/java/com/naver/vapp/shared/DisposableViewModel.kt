package com.naver.vapp.shared

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Disposables bound here are disposed when the ViewModel is cleared, so subscriptions never
 * outlive it.
 */
abstract class DisposableViewModel : ViewModel(), DisposeBagAware {
    private val disposables = CompositeDisposable()

    override fun bind(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun clearDisposables() {
        disposables.clear()
    }

    override fun onCleared() {
        clearDisposables()
        super.onCleared()
    }
}
