package com.naver.vapp.base.player

import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

object PlaybackApiSendLiveLeave3 : Function<VApi.Response<Void>, Boolean> {
    /**
     * Any response counts as success; content is not inspected.
     */
    override fun apply(it: VApi.Response<Void>): Boolean {
        return true
    }
}
