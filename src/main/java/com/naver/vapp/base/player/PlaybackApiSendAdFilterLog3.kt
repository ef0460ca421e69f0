package com.naver.vapp.base.player

import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * 광고 필터 로그 전송 성공
 */
object PlaybackApiSendAdFilterLog3 : Function<VApi.Response<Void>, Boolean> {
    /**
     * Any response counts as success; its content is never read.
     */
    override fun apply(it: VApi.Response<Void>): Boolean {
        return true
    }
}
