package com.naver.zentemex

import android.net.Uri

import com.naver.zentemex.api.requestLivePlayInfo
import com.naver.zentemex.logger.Nelo

import io.reactivex.Single

class LiveMediaLoader(val liveId: String) : MediaLoader {
    var token: String? = null
    var uri: Uri? = null

    override fun getMedia(): Single<Media> {
        // The live id is set on Nelo before the request so its logs carry this id.
        Nelo.setLiveId(liveId)

        // Token and uri are optional and are read when getMedia is called, so set them first.
        return requestLivePlayInfo(liveId, token, uri?.toString())
            .map { playInfo -> Media.from(playInfo) }
    }
}
