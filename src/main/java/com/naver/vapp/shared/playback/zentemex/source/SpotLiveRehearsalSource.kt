package com.naver.vapp.shared.playback.zentemex.source

import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.shared.playback.zentemex.PlaybackRepo
import io.reactivex.Single

/**
 * Declares only live support, so update and product loading are left to the base class.
 */
class SpotLiveRehearsalSource<T: IVideo> internal constructor(params: PlayerSource.Parameters<T>)
    : PlayerSource<T>(params), SupportLive {

    init {
        setLive(this)
    }

    override fun <T: IVideo> copy(params: Parameters<T>): PlayerSource<T> {
        return SpotLiveRehearsalSource(params)
    }

    /**
     * Calls the rehearsal play-info endpoint, unlike the special rehearsal source, which uses the
     * rehearsal end-play-info call.
     */
    override fun fetchLivePlayInfo(repo: PlaybackRepo): Single<EndLivePlayInfoModel> {
        return repo.getRehearsalPlayInfo(video.videoSeq)
    }
}
