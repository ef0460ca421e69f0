package com.navercorp.vlive.uisupport.base

import io.reactivex.disposables.Disposable

/**
 * Owner of disposables whose lifetime it ends; implementers decide when they are disposed.
 */
interface DisposeBagAware {
    fun addDisposable(disposable: Disposable)
}
