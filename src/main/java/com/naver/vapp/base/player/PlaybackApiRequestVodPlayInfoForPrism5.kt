package com.naver.vapp.base.player

import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.playback.zentemex.VPlayInfo

import io.reactivex.functions.Function

object PlaybackApiRequestVodPlayInfoForPrism5 : Function<VApi.Response<VPlayInfo>, VPlayInfo?> {
    /**
     * Unwraps the play info after the code check; the result itself may still be null.
     */
    override fun apply(it: VApi.Response<VPlayInfo>): VPlayInfo? {
        return it.result
    }
}
