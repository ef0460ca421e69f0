package com.naver.zentemex.player

import android.view.Surface
import com.naver.zentemex.Feature
import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.PlaybackSession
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

class DummyPlayer : ZenteMex {
    override var features: Set<Feature>? = null
    override var liveStatus: LiveStatus? = null
    /**
     * Defaults to reporting a live stream even though liveStatus is null and duration is 0.
     */
    override var isLive: Boolean = true
    override var mediaTexts: List<MediaText> = listOf()

    /**
     * This starting value is a fixed default; nothing in this class recomputes it from the track
     * groups.
     */
    override var playbackSpeed: Int = 100

    override var state: ZenteMex.State = ZenteMex.State.IDLE
    override var exception: ZenteMexException? = null
    override var duration: Long = 0L

    override var seekable: Boolean = false
    override var autoPlay: Boolean = true

    /**
     * Buffer duration, playback position and buffered position all mirror currentPosition, so a
     * seekTo(5000) makes each of them read 5000.
     */
    override val bufferDuration: Long
        get() = currentPosition
    override val playbackPosition: Long
        get() = currentPosition
    override val bufferedPosition: Long
        get() = currentPosition
    override var currentPosition: Long = 0L
    /**
     * Live offset mirrors duration, which defaults to 0 and is never changed by this class, so it
     * stays 0 unless a caller sets duration.
     */
    override val liveOffset: Long
        get() = duration

    override var transition: Transition? = null
    override var videoTrackGroups: List<TrackGroup<VideoTrack>> = mutableListOf()

    override val audioTrackGroups: List<TrackGroup<AudioTrack>> = listOf()

    override var media: Media? = null
    override var preferredBitrate: Int? = null
    override var mediaText: MediaText? = null
    override var adInfo: AdInfo? = null
    override var secondaryIndex: Int? = null

    override var analyticsProperties: AnalyticsProperties = AnalyticsProperties.empty()
    override val snapshot: Snapshot?
        get() = null

    override var adDisplayContainer: AdDisplayContainer? = null
    override var adRenderingSetting: AdRenderingSetting? = null
    override var adLoader: AdLoader? = null

    override var streamDisplayContainer: StreamDisplayContainer? = null

    override var latency: Long = 0L
    override var timeShift: Long = 0L
    override var castDevice: CastProvider.CastDevice? = null
    override val extras: MutableMap<String, Any?> = LinkedHashMap()

    override var metadata: List<Metadata> = listOf()
    override var metadataProvider: MetadataProvider? = null

    override var multiTrack: MultiTrack? = null
    override var multiTracks: List<MultiTrack> = listOf()

    override var liveProvider: LiveProvider? = null
    override var liveLatencyMode: LiveLatencyMode = LiveLatencyMode.REDUCED_LATENCY

    override var audioTrack: AudioTrack? = null
    override var videoQuality: VideoQuality? = null
    override var videoQualities: List<VideoQuality> = listOf()

    override var audioFocusHandler: AudioFocusHandler? = null

    override var source: Source? = null
    override var surface: Surface? = null
    override var session: PlaybackSession? = null
    override var playWhenReady: Boolean = false
    override var volume = 1F
    override var playbackParams: PlaybackParams? = null
    override var audioEffects: Set<AudioEffectParams>? = null
    override var audioSink: AudioSink? = null
    override var audioProcessorFactories: Array<AudioProcessorCompat.Factory>? = null

    override var videoTrack: VideoTrack? = null

    override fun loadSource(source: Source, loader: Loader?) {
        this.source = source
    }

    /**
     * Without a loaded source this returns false and leaves state untouched; with one it reloads
     * that same source with no loader. initialPosition is ignored, so currentPosition keeps its
     * prior value.
     */
    override fun prepareAt(initialPosition: Long): Boolean {
        loadSource(source ?: return false, null)
        return true
    }

    /**
     * Any position is accepted without clamping against duration or checking seekable, including
     * negative values.
     */
    override fun seekTo(position: Long): Boolean {
        currentPosition = position
        return true
    }

    /**
     * Listeners are never stored, so add and remove report success for any listener, and no events
     * are ever delivered.
     */
    override fun removeListener(listener: EventListener): Boolean {
        return true
    }

    /**
     * stop and release do the same thing: both drop the source and clear playWhenReady. Every
     * other property keeps its value, and state stays IDLE.
     */
    override fun stop() {
        clearSession()
    }
    override fun addAnalyticsListener(analyticsListener: AnalyticsListener): Boolean {
        return true
    }

    override fun pause() {
        playWhenReady = false
    }

    override fun release() {
        clearSession()
    }

    private fun clearSession() {
        source = null
        playWhenReady = false
    }
    override fun removeAnalyticsListener(analyticsListener: AnalyticsListener): Boolean  {
        return true
    }
    /**
     * Always reports failure, so callers relying on snapshot restore fall back to their own path;
     * snapshot itself is always null.
     */
    override fun restoreSnapshot(snapshot: Snapshot?): Boolean {
        return false
    }

    /**
     * Interceptors are ignored, and postError, sendPrivateEvent and sendAction discard their
     * arguments.
     */
    override fun addDataInterceptor(interceptor: DataInterceptor) {
    }
    override fun addErrorInterceptor(interceptor: ErrorInterceptor) {
    }
    override fun removeErrorInterceptor(interceptor: ErrorInterceptor) {
    }
    override fun removeDataInterceptor(interceptor: DataInterceptor) {
    }
    override fun postError(cause: Throwable) {

    }

    override fun sendPrivateEvent(name: String, data: Any?) {
    }

    override fun sendAction(name: String, userData: Any?, needSynchronized: Boolean) {
    }

    /**
     * Always succeeds and only flips playWhenReady; state is not moved out of IDLE and position
     * does not advance.
     */
    override fun play(): Boolean {
        playWhenReady = true
        return true
    }

    override fun addListener(listener: EventListener): Boolean {
        return true
    }
}
