package com.naver.vapp.base.store

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Maps the joined-user flag into the market flow: true means the user already purchased, so the
 * chain fails instead of continuing.
 */
class JoinedUserCheck : Function<Boolean, ObservableSource<out MarketLogic.Flow>> {

    override fun apply(it: Boolean): ObservableSource<out MarketLogic.Flow> =
        when {
            it -> {
                MarketLog.log("Market", "MarketError.AlreadyPurchasedUser")
                // Emits an error rather than throwing, so downstream onError handlers receive it
                // as a stream event.
                Observable.error(MarketError.AlreadyPurchasedUser())
            }
            else -> Observable.just(MarketLogic.Flow.Next)
        }

    companion object {
        val joinedUserCheck = JoinedUserCheck()
    }
}
