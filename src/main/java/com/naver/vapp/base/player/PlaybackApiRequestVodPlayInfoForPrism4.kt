package com.naver.vapp.base.player

import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.playback.zentemex.VPlayInfo

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object PlaybackApiRequestVodPlayInfoForPrism4 : Function<VApi.Response<VPlayInfo>, ObservableSource<out VApi.Response<VPlayInfo>>> {
    override fun apply(response: VApi.Response<VPlayInfo>): ObservableSource<out VApi.Response<VPlayInfo>> {
        // Only code 1000 passes; any other code is emitted as a VApiException carrying the
        // server's code and message, ending the stream with an error.
        if (response.code != 1000) {
            val error = VApiException(response.code, response.message)
            return Observable.error(error)
        }
        return Observable.just(response)
    }
}
