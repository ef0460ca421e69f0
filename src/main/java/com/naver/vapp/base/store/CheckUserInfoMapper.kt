package com.naver.vapp.base.store

import com.naver.vapp.shared.manager.LoginManager

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Checks the stored privacy agreement; a missing personal info record or a null flag counts as not
 * agreed.
 */
object CheckUserInfoMapper : Function<MarketLogic.Flow, ObservableSource<out Boolean>> {
    override fun apply(t: MarketLogic.Flow): ObservableSource<out Boolean> =
            if (LoginManager.getPersonalInfo()?.purchasePrivacyAgree == true) {
                Observable.just(true)
            } else {
                Observable.just(false)
            }
}
