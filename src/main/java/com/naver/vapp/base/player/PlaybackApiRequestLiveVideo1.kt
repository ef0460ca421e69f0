package com.naver.vapp.base.player

import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Unwraps the live video from the response; the result may be null.
 */
object PlaybackApiRequestLiveVideo1 : Function<VApi.Response<VideoModel?>, VideoModel?> {
    override fun apply(it: VApi.Response<VideoModel?>) = it.result
}
