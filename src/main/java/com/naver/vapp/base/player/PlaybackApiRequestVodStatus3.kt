package com.naver.vapp.base.player

import com.naver.vapp.model.play.VodStatus
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

object PlaybackApiRequestVodStatus3 : Function<VApi.Response<VodStatus>, VodStatus?> {
    /**
     * Returns the status result as is; null passes through unchecked.
     */
    override fun apply(it: VApi.Response<VodStatus>): VodStatus? {
        return it.result
    }
}
