package com.naver.zentemex.player

import android.view.Surface
import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.audio.AudioEffectParams
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * A media player.
 */
interface Player {

    interface Factory {
        fun createPlayer(): Player
        fun createPlayerForSource(mediaStreamSource: MediaStreamSource?): Player
    }

    enum class State {
        IDLE,
        PREPARING,
        PAUSED,
        PLAYING,
        BUFFERING,
        FINISHED,
    }

    object C {
        @Retention(AnnotationRetention.SOURCE)
        annotation class PlaybackType

        /** Represents a playable data source having start and end. */
        const val playbackTypeVod = 0

        /** Represents a playable data source having start and no end. */
        const val playbackTypeLive = 1

        @Retention(AnnotationRetention.SOURCE)
        annotation class SelectionFlags

        /**
         * No flags.
         */
        const val flagNone = 0

        /**
         * Default bit is 1, distinct from flagNone, which is 0 and marks no flags set.
         */
        const val flagDefault = 1

        /**
         * Bit flags, so several may be combined with or, e.g. flagDefault or flagForced gives 3.
         */
        const val flagForced = 1 shl 1 // 2

        /**
         * A flag set is tested by masking, e.g. (flags and flagHearing) != 0.
         */
        const val flagHearing = 1 shl 2 // 4

        @Retention(AnnotationRetention.SOURCE)
        annotation class ManifestUpdateReason

        /**
         * LiveLatencyMode: normal latency
         */
        const val normalLatencyMode = "normal-latency"

        /**
         * LiveLatencyMode: ultra-low latency
         */
        const val exoUllLatencyMode = "exo-ull"

        /** Extra key for the ad info. */
        const val extraAdInfo = "PLAYER.EXTRA.AD_INFO"

        //Values of Playback Offset

        const val playbackOffsetUnset = -2

        //Values of Tracks

        const val trackIndexNone = -1

        /**
         * Track id passed to selectTrack to select no track of a type.
         */
        const val noTrackId = "none"

        /**
         * Track id passed to selectTrack to let the player choose the track adaptively.
         */
        const val adaptiveTrackId = "adaptive"

        /**
         * Track type values are the trackType argument of selectTrack, setTrackDisabled and
         * isTrackAvailable.
         */
        const val trackTypeDefault = 0

        const val trackTypeAudio = 1

        const val trackTypeVideo = 2

        const val trackTypeText = 3

        const val trackTypeMetadata = 4

        //Values of TimeLine

        /**
         * Represents an unset or unknown index.
         */
        const val unsetIndex = -1

        /**
         * Undetermined language code.
         */
        const val undeterminedLanguage = "und"

        /** Represents an unset or unknown time or duration in milliseconds. */
        const val timeUnsetMs = -9223372036854775807L

        /** The minimum value for a time or duration in milliseconds. */
        const val timeMinMs = Long.MIN_VALUE

        /** The maximum value for a time or duration in milliseconds. */
        const val timeMaxMs = Long.MAX_VALUE

        /** Represents an unset or unknown bitrate. */
        const val unsetBitrate = -1

        /** Represents an unset or unknown object identifier. */
        const val unsetId = -1

        /** Represents no flags. */
        const val noFlags = 0

        /** Represents zero in milliseconds. For use with methods that take an offset parameter. */
        const val zeroOffset = 0L

        //Values of MetaData

        const val privFrameType = "PRIV"

        const val formatNone = 0

        const val formatTwo = 2

        const val loadNone = 0

        const val loadOne = 1

        const val loadTwo = 2
    }


    var state: State

    var playbackParams: PlaybackParams

    var playbackSpeed: Float

    var surface: Surface?

    var playWhenReady: Boolean

    var volume: Float

    val mediaStreamSource: MediaStreamSource?

    var mediaStream: MediaStream?

    val duration: Long

    val timeShift: Long

    val currentPosition: Long

    val contentPosition: Long

    /**
     * Unless overridden, reports an unset start, so callers must treat timeUnsetMs as no live
     * window.
     */
    val liveWindowStart: Long
        get() = C.timeUnsetMs

    /**
     * Unless overridden, the end is zeroOffset, so an end of zero with an unset start means no
     * live window.
     */
    val liveWindowEnd: Long
        get() = C.zeroOffset

    val bufferedPosition: Long

    val audioSessionId: Int?

    var audioEffects: Set<AudioEffectParams>?

    var error: Throwable?

    /**
     * Records [error] as the player's error; implementations may hand it on instead.
     */
    fun reportError(error: Throwable?) {
        this.error = error
    }

    val isLoading: Boolean

    val trackNames: Map<Int, String>

    var playerEventListener: ((PlayerEvent) -> Unit)?

    var analyticsListener: ((AnalyticsEvent) -> Unit)?

    fun setFactory(factory: Factory?) {}

    val videoTrackId: Int?

    var isAudioMuted: Boolean

    /**
     * The default for reset is true, so callers that omit it get a reset.
     */
    fun prepare(
        mediaStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        reset: Boolean = true
    )

    fun selectTrack(trackType: Int, id: String?)

    /**
     * Unless overridden, disabling a track does nothing and emits no event.
     */
    fun setTrackDisabled(trackType: Int, disabled: Boolean) {}

    /**
     * Unless overridden, every track type reports unavailable.
     */
    fun isTrackAvailable(trackType: Int): Boolean {
        return false
    }

    fun seekTo(positionMs: Long)

    fun stop()

    fun release()

    /**
     * Unless overridden, actions are ignored.
     */
    fun dispatchAction(action: Action) {

    }

    /**
     * Unless overridden, every key, including extraAdInfo, yields null.
     */
    fun getExtra(key: String): Any? = null
}
