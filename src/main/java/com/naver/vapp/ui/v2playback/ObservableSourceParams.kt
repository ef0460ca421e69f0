package com.naver.vapp.ui.v2playback

import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.playback.zentemex.PlayerSource

/**
 * Turns off seamless playback in the parameters; every other field stays the same.
 */
internal object ObservableSourceParams :
    (PlayerSource.Parameters<IVideo>) -> PlayerSource.Parameters<IVideo> {
    override fun invoke(params: PlayerSource.Parameters<IVideo>): PlayerSource.Parameters<IVideo> {
        return params.copy(
            isSeamless = false
        )
    }
}
