package com.naver.vapp.shared.playback.zentemex.source

import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.shared.playback.zentemex.PlaybackRepo
import io.reactivex.Single

/**
 * Implemented by sources that load live play info, which they register as their live handler.
 */
interface SupportLive {
    fun fetchLivePlayInfo(repo: PlaybackRepo): Single<EndLivePlayInfoModel>
}
