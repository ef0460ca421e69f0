package com.naver.vapp.base.player

import com.google.gson.reflect.TypeToken
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.playback.zentemex.VPlayInfo

import io.reactivex.functions.Function

object PlaybackApiRequestVodPlayInfoForPrism3 : Function<String, VApi.Response<VPlayInfo>?> {
    override fun apply(result: String): VApi.Response<VPlayInfo>? {
        // The anonymous TypeToken keeps the generic VPlayInfo argument so Gson can build the
        // nested response type.
        val type = object : TypeToken<VApi.Response<VPlayInfo>>() {

        }.type
        return GsonUtil.fromJson(result, type)
    }
}
