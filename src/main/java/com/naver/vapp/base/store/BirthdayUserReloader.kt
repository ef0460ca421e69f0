package com.naver.vapp.base.store

import com.naver.vapp.VApplication
import com.naver.vapp.model.EmptyResponse
import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.manager.LoginManager

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Discards the update response and re-fetches the signed-in user, so a successful birthday update
 * is followed by a fresh user model.
 */
object BirthdayUserReloader : Function<VApi.Response<EmptyResponse>, SingleSource<out UserInfoModel>> {
    override fun apply(it: VApi.Response<EmptyResponse>): SingleSource<out UserInfoModel> {
        return LoginManager.reloadUser(VApplication.getContext())
    }
}
