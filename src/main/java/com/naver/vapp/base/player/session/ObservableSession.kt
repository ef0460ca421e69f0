package com.naver.vapp.base.player.session

import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.PlaybackSession
import com.naver.zentemex.Source
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.vapp.base.playback.PlayerManager

/**
 * Wraps a PlaybackSession so PlayerManager can track which players are running; every call is
 * forwarded to the wrapped session.
 */
internal class ObservableSession(
    private val playerManager: PlayerManager,
    private val session: PlaybackSession
) : PlaybackSession {

    override fun onMediaStarted(player: ZenteMex, media: Media) {
        // Registered before delegating so the player is already listed when the wrapped session
        // starts.
        playerManager.runningPlayer.put(player, media)
        session.onMediaStarted(player, media)
        // Signals the debouncer after the running set changes; the value 1 carries no data here.
        playerManager.debouncer.onNext(1)
    }

    override fun onMediaEnded(player: ZenteMex, media: Media) {
        session.onMediaEnded(player, media)
    }

    override fun onMediaLoaded(player: ZenteMex, media: Media) {
        session.onMediaLoaded(player, media)
    }

    override fun onPlayerReleased(player: ZenteMex) {
        // Removed before delegating, mirroring the order in a().
        playerManager.runningPlayer.remove(player)
        session.onPlayerReleased(player)
        playerManager.debouncer.onNext(1)
    }

    override fun onPriorityChanged(player: ZenteMex, priority: Int, previousPriority: Int) {
        session.onPriorityChanged(player, priority, previousPriority)
    }

    override fun onError(player: ZenteMex, error: ZenteMexException) {
        session.onError(player, error)
    }

    override fun createLoader(player: ZenteMex, source: Source): Loader? {
        return session.createLoader(player, source)
    }
}
