@file:JvmName("LifecycleKt")

package com.naver.zentemex

import com.naver.zentemex.logger.Logger
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

private val disposables = CompositeDisposable()

private const val TAG = "@lifecycle"

fun disposeAll(reason: String) {
    disposeWithLog(reason)
}

/**
 * Once fully destroyed, new work is disposed at once instead of being kept where nothing would
 * ever clear it.
 */
fun disposeOrTrack(disposable: Disposable) {
    if (disposable.isDisposed) {
        return
    }
    if (isFullyDestroyed()) {
        disposable.dispose()
    } else {
        disposables.add(disposable)
    }
}

/**
 * A destroyed activity stack alone is not enough; disposables stay tracked while any player still
 * exists.
 */
private fun isFullyDestroyed() = LifecycleObserver.lifecycle == Lifecycle.DESTROYED && PlayerObserver.playerCount == 0

fun <T> Single<T>.subscribeUntilTerminate(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
    var ref: Disposable? = null
    // ref is assigned only after subscribe returns, so a source that completes synchronously finds
    // ref null and leaves nothing to remove.
    ref = subscribe({ data ->
        onSuccess(data)
        ref?.let { disposables.remove(it) }
    }, { error ->
        onError(error)
        ref?.let { disposables.remove(it) }
    }).also {
        disposeOrTrack(it)
    }
}

/**
 * Does nothing while an activity or player remains, so calling it on every activity destroy is
 * harmless.
 */
private fun disposeWithLog(reason: String) {
    if (isFullyDestroyed()) {
        if (disposables.size() > 0) {
            Logger.debug(TAG, "`$reason` dispose!! size=${disposables.size()}")
            disposables.clear()
        } else {
            Logger.error(TAG, "`$reason` nothing to be disposed!")
        }
    }
}
