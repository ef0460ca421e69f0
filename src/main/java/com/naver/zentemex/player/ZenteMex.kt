package com.naver.zentemex.player

import android.annotation.SuppressLint
import android.content.Context
import android.view.Surface

import com.naver.zentemex.Configuration
import com.naver.zentemex.Feature
import com.naver.zentemex.InstalledConfiguration
import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.MediaLoader
import com.naver.zentemex.MediaLoaderLoader
import com.naver.zentemex.MediaSource
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.PlaybackSession
import com.naver.zentemex.PlaybackSessionOverride
import com.naver.zentemex.Source
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.metadata.MetadataProvider
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.player.audio.AudioProcessorCompat
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.AdRenderingSetting
import com.naver.zentemex.videoadvertise.StreamDisplayContainer

/**
 * Player entry point.
 */
interface ZenteMex {
    enum class State {
        IDLE,
        LOADING,
        LOADED,
        INITIAL_BUFFERING,
        PAUSED,
        PLAYING,
        BUFFERING,
        STOPPED,
        FINISHED,
        ERROR
    }

    interface Factory {
        fun create(context: Context, extra: Any? = null): ZenteMex
    }

    val analyticsProperties: AnalyticsProperties

    var audioEffects: Set<AudioEffectParams>?

    var audioFocusHandler: AudioFocusHandler?

    val audioSessionId: Int?

    var audioSink: AudioSink?

    var audioProcessorFactories: Array<AudioProcessorCompat.Factory>?

    val audioTrackGroups: List<TrackGroup<AudioTrack>>

    var audioTrack: AudioTrack?

    val availableDuration: Long

    val bufferDuration: Long

    val bufferedPosition: Long

    val castDevice: CastProvider.CastDevice?

    val context: Context
        get() = Companion.installedConfigurationOrThrow.context

    var currentMultiTrack: MultiTrack?

    val currentPosition: Long

    val duration: Long

    val exception: ZenteMexException?

    val features: Set<Feature>?

    val latency: Long

    /**
     * True only in PAUSED, PLAYING or BUFFERING; INITIAL_BUFFERING counts for activeStates but not
     * here, so the two sets differ by that one state.
     */
    val isActive: Boolean
        get() = Companion.playbackStates.contains(state)

    val isLive: Boolean

    val isSeeking: Boolean

    /** The media is ready: playing, paused, buffering after the first frame, or finished. */
    val isPrepared: Boolean
        get() = state == State.PLAYING || state == State.PAUSED || state == State.BUFFERING ||
            state == State.FINISHED

    val isLoading: Boolean
        get() = state == State.LOADING

    val isBuffering: Boolean
        get() = state == State.INITIAL_BUFFERING || state == State.BUFFERING

    /** True while an ad (a media marked isAd) is being played. */
    val isContentPlaying: Boolean
        get() = media?.isAd == true

    /** Same as [isContentPlaying], under the name the players and the snapshot read. */
    val isPlayingAd: Boolean
        get() = media?.isAd == true

    var metadataProvider: MetadataProvider?

    val multiTracks: List<MultiTrack>

    var playbackParams: PlaybackParams?

    val playWhenReady: Boolean

    val preferredBitrate: Int?

    var mediaText: MediaText?

    val metadata: List<Metadata>

    var repeatMode: Int

    var session: PlaybackSession?

    val subtitles: List<MediaText>

    var surface: Surface?
        get

    val state: State

    var timeShift: Long

    val videoTrackGroups: List<TrackGroup<VideoTrack>>

    @Deprecated("use videoTrackGroup")
    val videoQualities: List<VideoQuality>

    var videoTrack: VideoTrack?
        get

    var volume: Float

    /** Playback speed in percent: 100 is normal speed. */
    var playbackSpeed: Int

    val adInfo: AdInfo?

    var adLoader: AdLoader?

    var adDisplayContainer: AdDisplayContainer?

    val extras: MutableMap<String, Any?>

    val source: Source?

    var streamDisplayContainer: StreamDisplayContainer?

    var transition: Transition?

    val media: Media?

    var liveProvider: LiveProvider?

    val liveOffset: Long

    val liveStatus: LiveStatus?

    var liveLatencyMode: LiveLatencyMode

    var adRenderingSetting: AdRenderingSetting?

    val isAtLiveEdge: Boolean
        get() = media?.isLive == true && timeShift == 0L

    fun addAnalyticsListener(analyticsListener: AnalyticsListener): Boolean

    fun addDataInterceptor(interceptor: DataInterceptor)

    fun addErrorInterceptor(interceptor: ErrorInterceptor)

    fun addListener(listener: EventListener): Boolean

    fun createSessionOverride(source: Source): PlaybackSessionOverride {
        return PlaybackSessionOverride(source, this)
    }

    /**
     * By default no track type reports support; implementations override this to enable
     * setTrackDisabled.
     */
    fun isTrackTypeSupported(trackType: Int): Boolean = false

    fun pause()

    fun play(): Boolean

    fun loadSource(source: Source, loader: Loader?)

    fun prepareAt(initialPosition: Long): Boolean

    fun loadSourceDefault(source: Source) {
        loadSource(source, null)
    }

    fun setMediaLoader(mediaLoader: MediaLoader) {
        // Source.EMPTY is passed because the media comes from the given loader rather than from
        // the source.
        loadSource(Source.EMPTY, MediaLoaderLoader(mediaLoader))
    }

    fun loadMedia(media: Media) {
        loadSourceDefault(MediaSource(media))
    }

    fun postError(cause: Throwable)

    fun prepare(): Boolean {
        // UNSET_POSITION (-1) means no initial position is requested, leaving the start point to
        // prepareAt.
        return prepareAt(UNSET_POSITION)
    }

    fun reload(): Boolean

    fun release()

    fun removeAnalyticsListener(analyticsListener: AnalyticsListener): Boolean

    fun removeDataInterceptor(interceptor: DataInterceptor)

    fun removeErrorInterceptor(interceptor: ErrorInterceptor)

    fun removeListener(listener: EventListener): Boolean

    fun restoreLastSnapshot(): Boolean {
        // A null snapshot asks restoreSnapshot for the last snapshot taken.
        return restoreSnapshot(null)
    }

    fun restoreSnapshot(snapshot: Snapshot?): Boolean

    fun seekTo(position: Long): Boolean

    val snapshot: Snapshot?

    fun setTrackDisabled(trackType: Int, disabled: Boolean) {}
    fun sendAction(name: String, userData: Any? = null, needSynchronized: Boolean = false)
    @Deprecated("use videoTrack")
    var videoQuality: VideoQuality?
    fun stop()
    fun updateSession(source: Source, override: PlaybackSessionOverride.() -> Unit) {
        // The override is built, configured by the caller's block, then attached; attach runs only
        // after the block returns, so all changes apply together.
        val o = PlaybackSessionOverride(source, this)
        override(o)
        o.attach()
    }

    fun sendPrivateEvent(name: String, data: Any? = null)

    companion object {
        const val UNSET_POSITION = -1L
        const val TAG = "ZenteMex"
        const val CODE_NAME = "neon_and"
        // The configuration holds a Context in a static field, which would otherwise be flagged as
        // a leak.
        @SuppressLint("StaticFieldLeak")
        private var installedConfigOverride: InstalledConfiguration? = null
        private var installedConfig: InstalledConfiguration? = null
        private val PLAYBACK_STATES = setOf(State.PAUSED, State.PLAYING, State.BUFFERING)
        // Same as PLAYBACK_STATES plus INITIAL_BUFFERING.
        private val ACTIVE_STATES = setOf(State.INITIAL_BUFFERING, State.PAUSED, State.PLAYING, State.BUFFERING)

        val activeStates: Set<ZenteMex.State>
            get() = ACTIVE_STATES

        val VERSION_NAME: String by lazy {
            // Falls back to "undefined" if evaluation throws; the lazy value is computed once on
            // first access.
            runCatching {
                "4.2109.4"
            }.getOrDefault("undefined")
        }

        var installedConfiguration: InstalledConfiguration?
            get() = installedConfig
            set(value) {
                installedConfig = value
            }

        // The override takes precedence over the regular installed configuration.
        val installedConfigurationOrThrow: InstalledConfiguration
            get() {
                // The override wins over the regular configuration; with neither set, any access
                // to context or this getter throws IllegalArgumentException.
                return installedConfigurationOverride
                    ?: installedConfiguration
                    ?: throw IllegalArgumentException("ZenteMex must be installed!!")
            }

        var installedConfigurationOverride: InstalledConfiguration?
            get() = installedConfigOverride
            set(value) {
                installedConfigOverride = value
            }

        val playbackStates: Set<State>
            get() = PLAYBACK_STATES

        // install writes only the override slot and never installedConfiguration; a first call
        // always installs, later calls replace only when the current override reports
        // isReplaceable(), otherwise the new configuration is silently ignored.
        fun install(configuration: Configuration) {
            when (installedConfigOverride) {
                null -> {
                    installedConfigOverride = configuration.let {
                        // A plain Configuration is wrapped so that the stored value is always an
                        // InstalledConfiguration and onInstalled() can be called on it.
                        if (it is InstalledConfiguration) it else InstalledConfiguration(it)
                    }
                    installedConfigOverride?.onInstalled()
                }
                else -> {
                    // Inside apply the receiver is the old configuration, so isReplaceable() is
                    // asked of the one being replaced, not of the incoming one.
                    installedConfigOverride?.apply {
                        if (isReplaceable()) {
                            installedConfigOverride = configuration.let {
                                if (it is InstalledConfiguration) it else InstalledConfiguration(it)
                            }
                            installedConfigOverride?.onInstalled()
                        }
                    }
                }
            }
        }
    }
}
