package com.naver.vapp.base.player

import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * 해당 영상 정보 조회
 */
object PlaybackApiRequestVodVideo1 : Function<VApi.Response<VideoModel>, VideoModel?> {
    /**
     * Returns the video result as is; null passes through without a code check.
     */
    override fun apply(it: VApi.Response<VideoModel>): VideoModel? {
        return it.result
    }
}
