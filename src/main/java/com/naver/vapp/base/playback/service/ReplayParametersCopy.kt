package com.naver.vapp.base.playback.service

import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.playback.zentemex.PlayerSource

/**
 * Copies the parameters for a replay: start at position 0, marked as a replay, and play
 * immediately.
 */
val ReplayParametersCopy: PlayerSource.Parameters<IVideo>.() -> PlayerSource.Parameters<IVideo> = {
    copy(
        positionMs = 0L,
        replay = true,
        autoPlay = true
    )
}
