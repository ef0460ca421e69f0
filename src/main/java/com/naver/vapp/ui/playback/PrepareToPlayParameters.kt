package com.naver.vapp.ui.playback

import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource

object PrepareToPlayParameters : (PlayerSource.Parameters<IVideo>) -> PlayerSource.Parameters<IVideo> {
    override fun invoke(parameters: PlayerSource.Parameters<IVideo>): PlayerSource.Parameters<IVideo> {
        // Marks the copy as offline interactive; all other fields come from the input.
        return parameters.copy(
            offlineInteractive = true
        )
    }
}
