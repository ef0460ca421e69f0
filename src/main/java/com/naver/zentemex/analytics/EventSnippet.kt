package com.naver.zentemex.analytics

import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.video.DisplayMode

/**
 * Immutable snapshot of player state for analytics; each field has a default, so callers set only
 * what they know, and copy() yields updated snapshots. Nullable fields stay null when a value is
 * unknown, while numeric fields fall back to 0 or 100. playbackSpeed, volume, systemVolume and
 * battery default to 100, so they read as percentages where 100 is normal speed, full volume or
 * full charge.
 */
data class EventSnippet(
    val playMode: PlayMode? = null,
    val screenMode: ScreenMode? = null,
    val guessedScreenMode: ScreenMode? = null,
    val viewMode: ViewMode? = null,
    val playAction: PlayAction? = null,

    val initialPosition: Long = 0,
    val startTimeMs: Long = 0,
    val realTimeMs: Long = 0,
    val watchingTimeMs: Long = 0,
    val durationMs: Long = 0,
    val currentPositionMs: Long = 0,
    val bufferedPositionMs: Long = 0,
    val bufferedDurationMs: Long = 0,
    val livePositionMs: Long = 0,
    val contentMedia: Media? = null,
    val originalMedia: Media? = null,
    val currentStream: MediaStream? = null,
    val currentText: MediaText? = null,
    val currentTrack: MultiTrack? = null,
    val currentVideoTrack: VideoTrack? = null,

    val isAd: Boolean = false,
    val playerState: ZenteMex.State = ZenteMex.State.IDLE,
    val liveStatus: LiveStatus? = null,
    val isSeekingInProgress: Boolean = false,

    val videoWidth: Int? = null,
    val videoHeight: Int? = null,
    val pixelWidthHeightRatio: Float? = null,
    val viewportWidth: Int? = null,
    val viewportHeight: Int? = null,
    val scaleBias: Float? = null,
    val playbackSpeed: Int = 100,
    val volume: Int = 100,
    val systemVolume: Int = 100,

    val currentPage: String? = null,
    val displayMode: DisplayMode? = null,

    val power: Boolean = false,
    val battery: Int = 100,

    val castDevice: CastProvider.CastDevice? = null
)
