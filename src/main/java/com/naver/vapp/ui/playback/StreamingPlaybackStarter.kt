package com.naver.vapp.ui.playback

import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource

class StreamingPlaybackStarter(
    private val checkSource: Boolean,
    private val force: Boolean,
    private val source: PlayerSource<*>
) : (ZenteMex) -> Unit {

    override fun invoke(player: ZenteMex) {
        playWithSource(player)
    }

    fun playWithSource(player: ZenteMex) {
        // The source is replaced only when unchecked or forced; otherwise the player's current
        // source plays.
        if (!checkSource || force) {
            player.loadSourceDefault(source)
        }
        // Volume is reset to full before every play start.
        player.volume = 1f
        player.play()
    }
}
