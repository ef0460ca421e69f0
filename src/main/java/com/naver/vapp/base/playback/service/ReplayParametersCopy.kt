package com.naver.vapp.base.playback.service

import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.playback.zentemex.PlayerSource

/**
 * Copies the parameters for a replay: start at position 0 without looping, and play immediately.
 */
val ReplayParametersCopy: PlayerSource.Parameters<IVideo>.() -> PlayerSource.Parameters<IVideo> = {
    copy(
        initialPlaybackPosition = 0L,
        loop = false,
        startWithPlay = true
    )
}
