package com.naver.vapp.base.player

import com.naver.vapp.model.end.EndPlaylistStatusModel
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Unwraps the playlist status from the response.
 */
object PlaybackApiRequestPlaylistStatus1 : Function<VApi.Response<EndPlaylistStatusModel>, EndPlaylistStatusModel> {
    override fun apply(it: VApi.Response<EndPlaylistStatusModel>) = it.result
}
