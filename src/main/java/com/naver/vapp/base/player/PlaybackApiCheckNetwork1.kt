package com.naver.vapp.base.player

import com.naver.vapp.shared.util.NetworkUtil

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.Callable

/**
 * Reads network availability each time call runs, so a deferred chain sees the state at subscribe
 * time.
 */
object PlaybackApiCheckNetwork1 : Callable<ObservableSource<out Boolean>> {
    override fun call() = Observable.just(NetworkUtil.getInstance().isNetworkAvailable())
}
