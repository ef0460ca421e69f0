package com.naver.vapp.base.player

import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Unwraps the rehearsal live play info from the response.
 */
object PlaybackApiRequestSpecialLiveRehearsalPlayInfo1 : Function<VApi.Response<EndLivePlayInfoModel>, EndLivePlayInfoModel> {
    override fun apply(it: VApi.Response<EndLivePlayInfoModel>) = it.result
}
