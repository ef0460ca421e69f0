package com.naver.vapp.base.store

import com.naver.vapp.VApplication
import com.naver.vapp.model.EmptyResponse
import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.manager.LoginManager

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Same reload step as for birthday: the response body is ignored and the user is fetched again
 * after the email update.
 */
object EmailUserReloader : Function<VApi.Response<EmptyResponse>, SingleSource<out UserInfoModel>> {
    override fun apply(it: VApi.Response<EmptyResponse>): SingleSource<out UserInfoModel> {
        return LoginManager.reloadUser(VApplication.getContext())
    }
}
