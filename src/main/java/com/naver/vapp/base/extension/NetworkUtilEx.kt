package com.naver.vapp.base.extension

import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Emits true and completes when connected. Otherwise it fails with NoNetworkException and emits
 * nothing.
 */
fun NetworkUtil.checkNetworkAvailable(): Observable<Boolean> {
    return Observable.create<Boolean> {emitter ->
        if (this.isNetworkAvailable) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            emitter.onError(NoNetworkException())
        }
    }
}

/**
 * action runs only after the check passes, on the computation scheduler; results are delivered on
 * the UI thread.
 */
fun <T> checkNetworkThen(action: () -> Single<T>): Single<T> {
    return Single.fromObservable(NetworkUtil.getInstance().checkNetworkAvailable())
        .flatMap { action() }
        .subscribeOn(RxSchedulers.getComputationScheduler())
        .observeOn(RxSchedulers.ui())
}
