@file:JvmName("NetworkExtensionsKt")

package com.naver.vapp.utils

import com.navercorp.vlive.uisupport.base.RxLifecycle
import com.navercorp.vlive.uisupport.base.RxSchedulers
import io.reactivex.Single

/**
 * Runs action only after the network Single succeeds; fromObservable needs exactly one item from
 * observeNetworkAvailable, otherwise it errors.
 */
fun <T> singleWhenNetworkAvailable(lifecycle: RxLifecycle, action: () -> Single<T>): Single<T> {
    // takeUntil fails the chain with a CancellationException once destroyEvents yields its only
    // item, so work stops after destroy.
    return Single.fromObservable(NetworkUtil.observeNetworkAvailable())
            .flatMap { action() }
            .takeUntil(lifecycle.destroyEvents().singleOrError())
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler())
}
