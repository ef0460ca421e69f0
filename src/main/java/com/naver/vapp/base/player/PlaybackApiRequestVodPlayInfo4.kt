package com.naver.vapp.base.player

import com.naver.vapp.model.end.EndVodPlayInfoModel
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

object PlaybackApiRequestVodPlayInfo4 : Function<VApi.Response<EndVodPlayInfoModel>, EndVodPlayInfoModel?> {
    /**
     * Returns the response's result unchanged, which may be null, with no check of the response
     * code.
     */
    override fun apply(it: VApi.Response<EndVodPlayInfoModel>): EndVodPlayInfoModel? {
        return it.result
    }
}
