package com.naver.vapp.shared

import io.reactivex.disposables.Disposable

interface DisposeBagAware {
    fun bind(disposable: Disposable)
}

/**
 * Returns the same Disposable, so binding can be chained at the end of a subscribe call.
 */
infix fun Disposable.bind(disposeBagAware: DisposeBagAware) = apply { disposeBagAware.bind(this) }
