package com.naver.vapp.base.player

import com.naver.vapp.model.ChannelModel
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Unwraps the channel from the response; the result may be null.
 */
object PlaybackApiRequestChannel1 : Function<VApi.Response<ChannelModel?>, ChannelModel?> {
    override fun apply(it: VApi.Response<ChannelModel?>) = it.result
}
