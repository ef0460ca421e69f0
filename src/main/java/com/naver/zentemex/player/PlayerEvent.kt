package com.naver.zentemex.player

import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.player.quality.TrackBundle
import com.naver.zentemex.videoadvertise.AdEvent

/**
 * The sealed class of Player's Events
 */
sealed class PlayerEvent {

    /**
     * lastPosition holds the position before the seek, position the seek target.
     */
    class SeekStart(val position: Long, val lastPosition: Long) : PlayerEvent()

    class SeekFinished(val position: Long) : PlayerEvent()

    class StateChanged(val state: Player.State) : PlayerEvent()

    class RenderedFirstFrame : PlayerEvent()

    class VideoSizeChanged(
        val width: Int, val height: Int, val unappliedRotationDegrees: Int,
        val pixelWidthHeightRatio: Float
    ) : PlayerEvent()

    /**
     * tag defaults to null when no tag is given.
     */
    class TimelineChanged(val selectedStream: MediaStream, val tag: String? = null) : PlayerEvent()

    class Dimension(val mediaDimension: MediaDimension) : PlayerEvent()

    class Metadata(val metadata: List<com.naver.zentemex.metadata.Metadata>) : PlayerEvent()

    class CueText(val text: String) : PlayerEvent()

    class Ad(val adEvent: AdEvent) : PlayerEvent()

    /**
     * A null id is allowed here, matching the nullable id of selectTrack.
     */
    class TrackChanged(val trackType: Int, val id: String?) : PlayerEvent()

    class Error(val throwable: Throwable) : PlayerEvent()

    /**
     * Carries the retry count and elapsed error time so the interceptor can decide to retry;
     * completed defaults to false.
     */
    class ErrorIntercept(
        val error: Throwable,
        val retryCount: Int,
        val errorDurationMs: Long,
        val interceptor: ErrorInterceptor,
        val completed: Boolean = false
    ) : PlayerEvent()

    class InvalidateSurface : PlayerEvent()

    class AudioSession(val id: Int) : PlayerEvent()

    class SpeedChanged(val speed: Float) : PlayerEvent()

    class LoadingChanged(val isLoading: Boolean) : PlayerEvent()

    class AudioFocusChange(val state: Int = 0) : PlayerEvent()

    class TrackUpdate(val trackBundle: TrackBundle) : PlayerEvent()

    /**
     * reason is a plain constructor parameter, not a property, so listeners cannot read it.
     */
    class ManifestUpdate(val manifest: Any, reason: Int, val isDynamicDuration: Boolean) :
        PlayerEvent()

    class AudioEffectParamsChanged(val audioEffectParams: Set<AudioEffectParams>?) : PlayerEvent()

    /**
     * hint defaults to an empty string.
     */
    class LiveLatencyChanged(
        val liveLatencyMode: LiveLatencyMode,
        val hint: String = ""
    ) : PlayerEvent()

    /**
     * playbackType holds playbackTypeVod (0) or playbackTypeLive (1).
     */
    class PlaybackTypeChanged(val playbackType: Int) : PlayerEvent()

    /**
     * trackType takes the Player.C track type values.
     */
    class TrackDisabled(val disabled: Boolean, val trackType: Int) : PlayerEvent()

}
