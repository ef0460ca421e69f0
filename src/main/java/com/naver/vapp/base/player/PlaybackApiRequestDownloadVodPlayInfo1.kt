package com.naver.vapp.base.player

import com.naver.vapp.model.end.EndVodPlayInfoModel
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Unwraps the download VOD play info from the response.
 */
object PlaybackApiRequestDownloadVodPlayInfo1 : Function<VApi.Response<EndVodPlayInfoModel>, EndVodPlayInfoModel> {
    override fun apply(it: VApi.Response<EndVodPlayInfoModel>) = it.result
}
