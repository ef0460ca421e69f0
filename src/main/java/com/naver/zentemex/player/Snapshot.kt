package com.naver.zentemex.player

import android.os.Bundle
import com.naver.zentemex.MediaText
import com.naver.zentemex.videoadvertise.AdInfo

/**
 * Captured player state that can be restored later; extras is a mutable Bundle outside the data
 * class equality and copy.
 */
data class Snapshot @JvmOverloads constructor(
    val state: ZenteMex.State = ZenteMex.State.IDLE,
    val playWhenReady: Boolean = false,
    val position: Long = 0L,
    val isPlayingAd: Boolean = false,
    val adInfo: AdInfo? = null,
    val mediaText: MediaText? = null,
    val resolution: Int = 0,
    val playbackSpeed: Int = 100
) {
    var extras: Bundle = Bundle()

    /**
     * Stored in extras, so it reads 0 until set.
     */
    var playerScaleMode: Int
        get() = extras.getInt(PLAYER_SCALE_MODE_KEY, 0)
        set(value) {
            extras.putInt(PLAYER_SCALE_MODE_KEY, value)
        }

    companion object {
        const val PLAYER_SCALE_MODE_KEY = "playerScaleMode"
        @JvmField
        val DEFAULT = Snapshot()

        private const val DEFAULT_RESET_POSITION_MS: Long = 5000

        @JvmStatic
        @JvmOverloads
        fun capture(player: ZenteMex, resetPositionMS: Long = DEFAULT_RESET_POSITION_MS): Snapshot {
            val state = player.state
            val playWhenReady = player.playWhenReady
            val media = player.media
            val captured = media?.isLive ?: false
            // Content close to its end restarts from the beginning, unless live or an ad is playing
            val position = when {
                captured -> player.currentPosition
                player.isPlayingAd || (player.duration - player.currentPosition) >= resetPositionMS -> player.currentPosition
                else -> 0L
            }
            val isPlayingAd = player.isPlayingAd
            val adInfo = player.adInfo
            val mediaText = player.mediaText
            val resolution = player.videoTrack?.resolution ?: 0
            val playbackSpeed = player.playbackSpeed
            return Snapshot(
                state,
                playWhenReady,
                position,
                isPlayingAd,
                adInfo,
                mediaText,
                resolution,
                playbackSpeed
            )
        }
    }
}
