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

    override fun a(player: ZenteMex, media: Media) {
        // Registered before delegating so the player is already listed when the wrapped session
        // starts.
        playerManager.runningPlayer.put(player, media)
        session.a(player, media)
        // Signals the debouncer after the running set changes; the value 1 carries no data here.
        playerManager.debouncer.onNext(1)
    }

    override fun e(player: ZenteMex, media: Media) {
        session.e(player, media)
    }

    override fun f(player: ZenteMex, media: Media) {
        session.f(player, media)
    }

    override fun b(player: ZenteMex) {
        // Removed before delegating, mirroring the order in a().
        playerManager.runningPlayer.remove(player)
        session.b(player)
        playerManager.debouncer.onNext(1)
    }

    override fun c(player: ZenteMex, priority: Int, previousPriority: Int) {
        session.c(player, priority, previousPriority)
    }

    override fun g(player: ZenteMex, error: ZenteMexException) {
        session.g(player, error)
    }

    override fun d(player: ZenteMex, source: Source): Loader? {
        return session.d(player, source)
    }
}
