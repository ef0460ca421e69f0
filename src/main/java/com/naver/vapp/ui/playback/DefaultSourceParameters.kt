package com.naver.vapp.ui.playback

import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource

object DefaultSourceParameters : (PlayerSource.Parameters<IVideo>) -> PlayerSource.Parameters<IVideo> {
    override fun invoke(parameters: PlayerSource.Parameters<IVideo>): PlayerSource.Parameters<IVideo> {
        // Turns off previews and offline, leaving every other parameter unchanged.
        return parameters.copy(
            preview = false,
            offline = false
        )
    }
}
