package com.naver.vapp.base.player

import com.naver.vapp.model.common.ChemiUserModel
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Unwraps the chemi user from the response; the result may be null.
 */
object PlaybackApiRequestChemi1 : Function<VApi.Response<ChemiUserModel?>, ChemiUserModel?> {
    override fun apply(it: VApi.Response<ChemiUserModel?>) = it.result
}
