package com.naver.vapp.shared.playback.zentemex.source

import com.naver.vapp.shared.playback.zentemex.PlaybackRepo
import io.reactivex.Single

/**
 * Returns a new source carrying the loaded product instead of changing this one.
 */
interface SupportProduct {
    fun loadProductSource(repo: PlaybackRepo): Single<PlayerSource<*>>
}
