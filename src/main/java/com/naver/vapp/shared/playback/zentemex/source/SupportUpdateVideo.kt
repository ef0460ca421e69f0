package com.naver.vapp.shared.playback.zentemex.source

import com.naver.vapp.shared.playback.zentemex.PlaybackRepo
import io.reactivex.Single

/**
 * Returns a new source built from freshly loaded video data.
 */
interface SupportUpdateVideo  {
    fun loadUpdatedSource(repo: PlaybackRepo): Single<PlayerSource<*>>
}
