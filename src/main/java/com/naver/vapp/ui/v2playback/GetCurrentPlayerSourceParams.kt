package com.naver.vapp.ui.v2playback

import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.playback.zentemex.PlayerSource

/**
 * Marks the parameters as a fresh first attempt; the video flag follows whether the source is
 * audio only.
 */
internal class GetCurrentPlayerSourceParams(
    private val source: PlayerSource<*>
) : (PlayerSource.Parameters<IVideo>) -> PlayerSource.Parameters<IVideo> {
    override fun invoke(params: PlayerSource.Parameters<IVideo>): PlayerSource.Parameters<IVideo> {
        return params.copy(
            isVideo = !source.isAudioOnly,
            isReplay = false,
            isRetry = false
        )
    }
}
