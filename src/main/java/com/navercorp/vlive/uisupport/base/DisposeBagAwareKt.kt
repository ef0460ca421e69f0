@file:JvmName("DisposeBagAwareKt")

package com.navercorp.vlive.uisupport.base

import io.reactivex.disposables.Disposable

/**
 * Returns the same disposable so the call can be chained after subscribe.
 */
fun Disposable.bind(disposeBagAware: DisposeBagAware): Disposable {
    disposeBagAware.addDisposable(this)
    return this
}
