package com.naver.vapp.base.player

import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * live join api 성공
 */
object PlaybackApiSendLiveJoin3 : Function<VApi.Response<Void>, Boolean> {
    /**
     * Any response counts as success; its content is never read.
     */
    override fun apply(it: VApi.Response<Void>): Boolean {
        return true
    }
}
