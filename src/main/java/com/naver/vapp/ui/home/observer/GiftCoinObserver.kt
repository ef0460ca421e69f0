package com.naver.vapp.ui.home.observer

import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.home.HomeObserver

/**
 * Only logs the login and gift coin state when created.
 */
class GiftCoinObserver : HomeObserver() {

    override fun onCreate() {
        super.onCreate()
        val loggedIn = LoginManager.isLoggedIn()
        val hasGift = LoginManager.hasGiftCoin()
        LogManager.info(TAG, "loggedIn ? $loggedIn, hasGift ? $hasGift")
    }

    companion object {
        /**
         * Uses the class simple name as the log tag.
         */
        val TAG = GiftCoinObserver::class.java.simpleName
    }
}
