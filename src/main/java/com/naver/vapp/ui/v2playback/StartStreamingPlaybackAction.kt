package com.naver.vapp.ui.v2playback

import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.shared.playback.zentemex.PlayerSource

/**
 * Loads the source when needed, then plays at full volume.
 */
internal class StartStreamingPlaybackAction(
    private val isRestart: Boolean,
    private val forceSource: Boolean,
    private val source: PlayerSource<*>
) : (ZenteMex) -> Unit {
    override fun invoke(player: ZenteMex) {
        // A restart reuses the already loaded source unless a reload is forced
        if (!isRestart || forceSource) {
            player.loadSourceDefault(source)
        }
        // Volume is reset to 1 on every start, including restarts.
        player.volume = 1f
        player.play()
    }
}
