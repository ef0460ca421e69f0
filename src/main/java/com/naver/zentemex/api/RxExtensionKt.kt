package com.naver.zentemex.api

import android.os.Looper
import com.naver.zentemex.utils.TaggedCompositeDisposable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Returns the receiver so the registration can be chained after subscribe.
 */
internal fun Disposable.addTo(tag: Any, compositeDisposable: TaggedCompositeDisposable): Disposable {
    compositeDisposable.addTagged(tag, this)
    return this
}

internal fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

internal fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

internal fun <T> Single<T>.subscribeOnIo() = subscribeOn(Schedulers.io())

internal fun <T> Single<T>.observeOnUi() = observeOn(AndroidSchedulers.mainThread())

/**
 * Moves the emission to the main thread only when it is not already delivered there.
 */
internal fun <T> Single<T>.observeOnUiIfNeeded() = flatMap {
    // Checked per emission, so a value already on the main thread is passed on without another
    // scheduler hop.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        Single.just(it).observeOnUi()
    } else {
        Single.just(it)
    }
}

/**
 * Subscribes on the io scheduler and delivers the result on the main thread.
 */
internal fun <T> Single<T>.io() = subscribeOnIo().observeOnUi()

internal fun <T> Observable<T>.io() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
