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
        if (this.isNetworkAvailable()) {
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

/*
 * The same one-shot check under the names that callers use: true then complete when connected,
 * NoNetworkException otherwise (so Single.fromObservable can wrap each of them).
 */
fun NetworkUtil.checkNetwork(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.requireNetwork(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.requireNetworkAvailable(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.checkOnline(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.observeNetwork(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.observeNetworkState(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.observeNetworkAvailable(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.observeNetworkAvailability(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.observeNetworkConnected(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.observeConnected(): Observable<Boolean> = checkNetworkAvailable()

/**
 * The last state NetworkUtil recorded as a one-shot check: true then complete when Available,
 * NoNetworkException otherwise.
 */
fun NetworkUtil.NetworkState.asConnectivityObservable(): Observable<Boolean> {
    return Observable.create<Boolean> { emitter ->
        if (this == NetworkUtil.NetworkState.Available) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            emitter.onError(NoNetworkException())
        }
    }
}

fun NetworkUtil.networkAvailable(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.networkAvailableObservable(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.networkAvailabilityObservable(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.networkChanges(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.networkStateChanges(): Observable<Boolean> = checkNetworkAvailable()

fun NetworkUtil.observeNetworkConnection(): Observable<Boolean> = checkNetworkAvailable()

fun checkNetworkConnectedObservable(networkUtil: NetworkUtil): Observable<Boolean> = networkUtil.checkNetworkAvailable()

fun genOnNetworkAvailable(networkUtil: NetworkUtil): Observable<Boolean> = networkUtil.checkNetworkAvailable()

fun observeNetworkChange(networkUtil: NetworkUtil): Observable<Boolean> = networkUtil.checkNetworkAvailable()

/**
 * The state NetworkUtil last recorded, as one emission.
 */
fun NetworkUtil.Companion.observeNetworkState(): Observable<NetworkUtil.NetworkState> =
    Observable.fromCallable { getInstance().networkState() }

/**
 * Each state as a one-shot check: true then complete when Available, NoNetworkException otherwise.
 */
fun Observable<NetworkUtil.NetworkState>.networkStateToBoolean(): Observable<Boolean> =
    flatMap { it.asConnectivityObservable() }
