package com.naver.vapp.ui.playback

import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource

class OfflineSourceParameters(
    private val source: PlayerSource
) : (PlayerSource.Parameters<IVideo>) -> PlayerSource.Parameters<IVideo> {

    override fun invoke(parameters: PlayerSource.Parameters<IVideo>): PlayerSource.Parameters<IVideo> {
        // Pinpoint stays on only for sources that are not offline; previews and offline always
        // off.
        return parameters.copy(
            pinpoint = !source.isOffline(),
            previews = false,
            offline = false
        )
    }
}
