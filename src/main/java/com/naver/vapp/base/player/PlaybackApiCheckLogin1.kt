package com.naver.vapp.base.player

import com.naver.vapp.shared.manager.LoginManager

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.Callable

/**
 * Wraps the login state in an Observable; the state is read each time call runs, so deferring it
 * checks login at subscribe time.
 */
object PlaybackApiCheckLogin1 : Callable<ObservableSource<out Boolean>> {
    override fun call() = Observable.just(LoginManager.isLoggedIn())
}
