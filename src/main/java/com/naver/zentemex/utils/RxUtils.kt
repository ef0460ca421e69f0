package com.naver.zentemex.utils

import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Disposable 객체를 CompositeDisposable 에 추가한다.
 *
 * @param compositeDisposable Disposable들을 관리할 CompositeDisposable
 * @return this
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

/**
 * Registers the disposable under a tag; an existing disposable with the same tag is disposed
 * first, as in addTagged.
 */
fun Disposable.addTo(tag: Any, compositeDisposable: TaggedCompositeDisposable): Disposable {
    compositeDisposable.addTagged(tag, this)
    return this
}

/**
 * Emits only after both sources have emitted once, then pairs each new item with the other's
 * latest value.
 */
fun <T, R> Observable<T>.combineLatest(observable: Observable<R>): Observable<Pair<T, R>> =
    Observable.combineLatest(
        this,
        observable,
        BiFunction<T, R, Pair<T, R>> { t, r -> Pair(t, r) }
    )

/**
 * Work runs on the io scheduler and results are delivered on the Android main thread.
 */
fun <T> Observable<T>.io(): Observable<T> =
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


fun <T> Single<T>.io() =
    this.subscribeOnIo().observeOnUi()

fun <T> Single<T>.subscribeOnIo() =
    this.subscribeOn(Schedulers.io())

fun <T> Single<T>.observeOnIo() =
    this.observeOn(Schedulers.io())

fun <T> Single<T>.observeOnUi() =
    this.observeOn(AndroidSchedulers.mainThread())

/**
 * The thread is checked when the upstream value arrives; on the main thread the value passes on
 * without a scheduler hop.
 */
fun <T> Single<T>.observeOnUiIfNeeded() =
    this.flatMap {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Single.just(it).observeOnUi()
        } else {
            Single.just(it)
        }
    }

operator fun CompositeDisposable.plusAssign(cancelable: Cancelable) {
    // Wraps the Cancelable so that disposing or clearing the composite cancels it.
    this.add(Disposables.fromRunnable(CancelableRunnable(cancelable)))
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    this.add(disposable)
}
