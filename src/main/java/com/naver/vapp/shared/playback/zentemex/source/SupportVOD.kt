package com.naver.vapp.shared.playback.zentemex.source

import com.naver.vapp.shared.playback.zentemex.PlaybackRepo
import com.naver.vapp.shared.playback.zentemex.VPlayInfo
import io.reactivex.Single

/**
 * Implemented by sources that fetch their VOD play info, including its ad fields.
 */
interface SupportVOD {
    fun fetchPlayInfo(repo: PlaybackRepo): Single<VPlayInfo>
}
