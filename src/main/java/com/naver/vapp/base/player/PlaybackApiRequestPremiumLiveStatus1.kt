package com.naver.vapp.base.player

import com.naver.vapp.model.end.EndLiveStatusModel
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Unwraps the premium live status from the response.
 */
object PlaybackApiRequestPremiumLiveStatus1 : Function<VApi.Response<EndLiveStatusModel>, EndLiveStatusModel> {
    override fun apply(it: VApi.Response<EndLiveStatusModel>) = it.result
}
