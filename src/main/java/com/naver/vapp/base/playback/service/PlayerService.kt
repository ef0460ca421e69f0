package com.naver.vapp.base.playback.service

import android.os.Bundle
import com.naver.zentemex.service.PlaybackService
import com.naver.vapp.base.playback.PlayerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlayerService : Hilt_PlayerService() {
    @Inject
    lateinit var playerManager: PlayerManager

    /**
     * Session ids map to fixed session types: 0 builds the cast session and 64 the audio session;
     * any other id throws, so a new id needs its own branch here.
     */
    override fun createDefaultSession(sessionId: Int, extra: Bundle?): PlaybackService.Session {
        return when (sessionId) {
            0 -> CastServiceSession(this, playerManager)
            64 -> AudioServiceSession(this, playerManager)
            else -> throw IllegalArgumentException("Unknown Session : $sessionId")
        }
    }
}
