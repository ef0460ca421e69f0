package com.naver.zentemex

import com.naver.zentemex.player.ZenteMex

/**
 * [ZenteMex.Coordinator]를 [PlaybackSession]으로 사용할 수 있도록 감싸는 어댑터
 */
class CoordinatorCompat(private val coordinator: ZenteMex.Coordinator) : PlaybackSession {
    override fun onPlayerAttached(player: ZenteMex) {
        coordinator.onPlayerAttached(player)
    }

    override fun onMediaChanged(player: ZenteMex, media: Media) {
        // PlaybackSession provides no source, so the player's current source is read at the time
        // the media changes.
        coordinator.onMediaChanged(player, player.source(), media)
    }
}
