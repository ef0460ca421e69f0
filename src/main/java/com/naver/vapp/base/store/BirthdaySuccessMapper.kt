package com.naver.vapp.base.store

import com.naver.vapp.model.UserInfoModel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Any reloaded user counts as success; the model itself is not inspected.
 */
object BirthdaySuccessMapper : Function<UserInfoModel, ObservableSource<out Boolean>> {
    override fun apply(it: UserInfoModel): ObservableSource<out Boolean> {
        return Observable.just(true)
    }
}
