package com.naver.vapp.shared.playback.zentemex.source

import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.end.EndLiveStatusModel
import com.naver.vapp.shared.playback.zentemex.PlaybackRepo
import io.reactivex.Single

/**
 * Status calls for live sources; each returns a single-value stream from the repo.
 */
interface SupportLiveStatus {
    fun fetchLiveStatusType(repo: PlaybackRepo): Single<LiveStatusType>

    fun fetchEndLiveStatus(repo: PlaybackRepo): Single<EndLiveStatusModel>

    fun fetchLiveStatusModel(repo: PlaybackRepo): Single<EndLiveStatusModel>
}
