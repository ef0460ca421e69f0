package com.naver.vapp.base.player

import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Maps the response to its code, since the body is Void.
 */
object PlaybackApiRequestFanshipRights3 : Function<VApi.Response<Void?>, Int> {
    override fun apply(model: VApi.Response<Void?>) = model.code
}
