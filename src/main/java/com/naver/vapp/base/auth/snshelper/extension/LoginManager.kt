package com.naver.vapp.base.auth.snshelper.extension

import android.content.Context

import androidx.lifecycle.Observer

import com.naver.vapp.base.auth.snshelper.SnsAuthFactory
import com.naver.vapp.shared.auth.LoginListener
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.home.HomeActivity

/**
 * 로그아웃을 수행합니다.
 *
 * @param context 로그아웃에 필요한 context
 * @param listener 로그아웃 결과를 전달받는 listener
 */
fun LoginManager.logout(context: Context, listener: LoginListener) {
    // Throws when no provider is recorded, so callers must only log out while logged in.
    val loginId = LoginManager.getIdProvider() ?: throw IllegalStateException("Login IdProvider is null")

    val snsAuth = SnsAuthFactory.create(loginId)
    LoginManager.logout(context, snsAuth, listener)
}

/**
 * 회원 탈퇴를 수행합니다.
 *
 * @param context 회원 탈퇴에 필요한 context
 * @param listener 회원 탈퇴 요청 결과를 전달받는 listener
 */
fun LoginManager.leave(context: Context, listener: LoginListener) {
    // Same precondition as logout: a provider must be recorded.
    val loginId = LoginManager.getIdProvider() ?: throw IllegalStateException("Login IdProvider is null")

    val snsAuth = SnsAuthFactory.create(loginId)
    LoginManager.leave(context, snsAuth, listener)
}

fun LoginManager.loginMandatoryRunnable(homeActivity: HomeActivity, runnable: Runnable) {
    if (LoginManager.isLoggedIn()) {
        runnable.run()
    } else {
        val loginObserver = object : Observer<Unit> {
            override fun onChanged(unit: Unit?) {
                if (LoginManager.isLoggedIn()) {
                    runnable.run()
                }
                // The observer removes itself after the first login-finished event, whether or not
                // login succeeded, so the runnable runs at most once and a later login does not
                // trigger it.
                homeActivity.globalViewModel.loginEvents().loginFinished().removeObserver(this)
            }
        }
        // Observed forever because the login screen covers the activity; removal relies on a
        // login-finished event arriving.
        homeActivity.globalViewModel.loginEvents().loginFinished().observeForever(loginObserver)
        homeActivity.navigator.showLogin()
    }
}

/**
 * Runs the block at once when logged in; otherwise opens the login screen and runs the block once
 * when that login finishes, whether or not it succeeded (the block checks isLoggedIn itself).
 */
fun LoginManager.loginMandatory(homeActivity: HomeActivity, block: () -> Unit) {
    if (LoginManager.isLoggedIn()) {
        block()
    } else {
        val loginObserver = object : Observer<Unit> {
            override fun onChanged(unit: Unit?) {
                homeActivity.globalViewModel.loginEvents().loginFinished().removeObserver(this)
                block()
            }
        }
        homeActivity.globalViewModel.loginEvents().loginFinished().observeForever(loginObserver)
        homeActivity.navigator.showLogin()
    }
}
