package com.naver.vapp.ui.v2playback

import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.playback.zentemex.PlayerSource

/**
 * Sets isIgnoreSource on the parameters while preparing to play; nothing else changes.
 */
internal object PrepareToPlaySourceParams :
    (PlayerSource.Parameters<IVideo>) -> PlayerSource.Parameters<IVideo> {
    override fun invoke(params: PlayerSource.Parameters<IVideo>): PlayerSource.Parameters<IVideo> {
        return params.copy(
            isIgnoreSource = true
        )
    }
}
