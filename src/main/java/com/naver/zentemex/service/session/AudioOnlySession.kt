package com.naver.zentemex.service.session

import com.naver.zentemex.player.MediaStreamSelector
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.service.PlaybackService

/**
 * 오디오 전용 재생을 위해 Video Quality를 변경하는 [BackgroundSession].
 *
 */
@Deprecated("만료. BackgroundSession 사용")
abstract class AudioOnlySession(
    service: PlaybackService,
    sessionId: Int,
    priority: Int
) : BackgroundSession(service, sessionId, priority) {
    /** detach 시 복원하기 위한 video track id */
    private var videoTrackId: Int? = null

    /** Player에 audio only를 설정 */
    private fun selectAudioQuality() {
        player?.run {
            videoQuality = videoQualities.getOrNull(0) ?: return@run
        }
    }

    override fun attachPlayer(player: ZenteMex) {
        super.attachPlayer(player)

        // Only the resolution of the current video track is kept, and detach uses it to look the
        // quality up again, because this field is the only state that survives until detach.
        videoTrackId = player.videoTrack?.run { resolution }
        // Quality is switched at once only when media is already loaded; in other states the
        // switch waits for LOADED in onStateChanged.
        if (player.state in setOf(
                ZenteMex.State.LOADED,
                ZenteMex.State.INITIAL_BUFFERING,
                ZenteMex.State.PAUSED,
                ZenteMex.State.PLAYING,
                ZenteMex.State.BUFFERING,
                ZenteMex.State.STOPPED
            )) {
            selectAudioQuality()
        }
    }

    override fun detachPlayer(player: ZenteMex) {
        // The stored id is cleared before it is restored, so a second detach does not restore a
        // quality again.
        val id = videoTrackId.also { videoTrackId = null }
        if (null != id) {
            player.videoQuality = MediaStreamSelector.findVideoQuality(player.videoQualities, id)
        }
        // The quality is restored before super, since the base detach may stop the session.
        super.detachPlayer(player)
    }

    override fun onStateChanged(state: ZenteMex.State) {
        super.onStateChanged(state)
        when (state) {
            // Each newly loaded media gets the first quality again, because loading can bring back
            // a default video quality.
            ZenteMex.State.LOADED -> selectAudioQuality()
            else -> {}
        }
    }
}
