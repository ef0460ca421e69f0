package com.naver.vapp.base.player

import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

object PlaybackApiSendRecommendationPlayLog3 : Function<Throwable, VApi.Response<Void>> {
    /**
     * Replaces any error with an empty response so the stream completes normally.
     */
    override fun apply(it: Throwable): VApi.Response<Void> {
        return VApi.Response()
    }
}
