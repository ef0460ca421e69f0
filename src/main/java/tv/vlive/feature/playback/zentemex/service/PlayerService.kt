package tv.vlive.feature.playback.zentemex.service

import android.os.Bundle

import com.naver.vapp.base.playback.service.PipServiceSession
import com.naver.zentemex.service.PlaybackService

class PlayerService : PlaybackService() {
    // Picks the session implementation for the requested session type
    override fun createDefaultSession(sessionId: Int, extra: Bundle?): PlaybackService.Session = when (sessionId) {
        // Type codes are matched exactly; any other value throws IllegalArgumentException.
        30 -> PipServiceSession(this, extra)
        64 -> AudioServiceSession(this)
        // Type 0 maps to the cast session; this session gets no extras.
        0 -> CastServiceSession(this)
        else -> throw IllegalArgumentException("Unknown Session : $sessionId")
    }
}
