package com.naver.vapp.base.player

import com.naver.vapp.model.LikeLightStick
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Returns the chk field; a null result throws NullPointerException.
 */
object PlaybackApiRequestLikeForStick1 : Function<VApi.Response<LikeLightStick>, String> {
    override fun apply(r: VApi.Response<LikeLightStick>) = r.result!!.chk
}
