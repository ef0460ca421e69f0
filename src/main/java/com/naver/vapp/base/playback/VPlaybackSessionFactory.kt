package com.naver.vapp.base.playback

import com.naver.zentemex.ClippingSource
import com.naver.zentemex.DefaultPlaybackSession
import com.naver.zentemex.Loader
import com.naver.zentemex.PlaybackSession
import com.naver.zentemex.Source
import com.naver.vapp.base.player.session.ObservableSession
import com.naver.vapp.base.player.session.VPlaybackSession
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource

class VPlaybackSessionFactory(
    private val playerManager: PlayerManager,
    private val playerLoader: Loader
) : PlaybackSession.Factory {

    /**
     * Only PlayerSource and ClippingSource get the observable session that wraps a
     * VPlaybackSession, which shares this factory's manager and loader. Every other source gets
     * the library's default session.
     */
    override fun createSession(source: Source): PlaybackSession {
        return when(source) {
            is PlayerSource<*>, is ClippingSource ->
                ObservableSession(
                    playerManager = playerManager,
                    session = VPlaybackSession(playerManager, playerLoader)
                )
            else -> DefaultPlaybackSession()
        }
    }
}
