package com.navercorp.vlive.uisupport.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base ViewModel which holds disposables.
 * Disposables added on DisposableViewModel have contexts of the view model lifecycle: disposed when view model is about to cleared, on [onCleared] callback.
 */
abstract class DisposableViewModel: ViewModel(), DisposeBagAware {
    /**
     * Holds every disposable bound to this view model until onCleared or disposeAll.
     */
    private val disposables = CompositeDisposable()

    final override fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Disposes before calling super so nothing outlives the cleared view model.
     */
    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }

    /**
     * clear() keeps the bag usable, so disposables added afterwards are kept and not disposed at
     * once.
     */
    fun disposeAll() {
        disposables.clear()
    }
}
