package com.naver.zentemex.player

import android.content.Context
import android.view.Surface

import com.naver.zentemex.Feature
import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.MediaLoader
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
 * Wraps a ZenteMex and forwards every property and call to it unchanged. It keeps no state of
 * its own, so it always reports exactly what the delegate reports. Code that holds the delegate
 * directly sees and changes the same player.
 */
class EnterPlayer(private val delegate: ZenteMex) : ZenteMex {
    /**
     * With no argument, a new ZenteMexImpl is created, and only this wrapper holds it.
     */
    constructor() : this(ZenteMexImpl())

    override val context: Context get() = delegate.context

    /**
     * Getters read the delegate on every access and cache nothing, so the same property can return
     * different values before and after a call such as seekTo or setSource.
     */
    override val state: ZenteMex.State get() = delegate.state

    override val playWhenReady: Boolean get() = delegate.playWhenReady

    override val currentPosition: Long get() = delegate.currentPosition

    override val bufferedPosition: Long get() = delegate.bufferedPosition

    override val bufferDuration: Long get() = delegate.bufferDuration

    override val availableDuration: Long get() = delegate.availableDuration

    override val duration: Long get() = delegate.duration

    override val media: Media? get() = delegate.media

    override val source: Source? get() = delegate.source

    override var surface: Surface?
        get() = delegate.surface
        set(value) { delegate.surface = value }

    override var volume: Float
        get() = delegate.volume
        set(value) { delegate.volume = value }

    override var playbackParams: PlaybackParams?
        get() = delegate.playbackParams
        set(value) { delegate.playbackParams = value }

    /**
     * The collection is returned as the delegate gives it, and nothing is copied here. Changing it
     * changes the delegate's own instance.
     */
    override var audioEffects: Set<AudioEffectParams>?
        get() = delegate.audioEffects
        set(value) { delegate.audioEffects = value }

    override val metadata: List<Metadata> get() = delegate.metadata

    override var playbackSpeed: Int
        get() = delegate.playbackSpeed
        set(value) { delegate.playbackSpeed = value }

    /**
     * The track, quality and subtitle lists below work the same way: they are the delegate's
     * objects, not snapshots taken by this wrapper.
     */
    override val videoTrackGroups: List<TrackGroup<VideoTrack>>
        get() = delegate.videoTrackGroups

    @Deprecated("use videoTrackGroup")
    override val videoQualities: List<VideoQuality>
        get() = delegate.videoQualities

    override val audioTrackGroups: List<TrackGroup<AudioTrack>>
        get() = delegate.audioTrackGroups

    override val subtitles: List<MediaText>
        get() = delegate.subtitles

    override fun isTrackTypeSupported(trackType: Int): Boolean = delegate.isTrackTypeSupported(trackType)

    @Deprecated("use videoTrack")
    override var videoQuality: VideoQuality?
        get() = delegate.videoQuality
        set(value) { delegate.videoQuality = value }

    override var videoTrack: VideoTrack?
        get() = delegate.videoTrack
        set(value) { delegate.videoTrack = value }

    override var audioTrack: AudioTrack?
        get() = delegate.audioTrack
        set(value) { delegate.audioTrack = value }

    override var mediaText: MediaText?
        get() = delegate.mediaText
        set(value) { delegate.mediaText = value }

    override var currentMultiTrack: MultiTrack?
        get() = delegate.currentMultiTrack
        set(value) { delegate.currentMultiTrack = value }

    override val multiTracks: List<MultiTrack> get() = delegate.multiTracks

    override var adDisplayContainer: AdDisplayContainer?
        get() = delegate.adDisplayContainer
        set(value) { delegate.adDisplayContainer = value }

    override var adRenderingSetting: AdRenderingSetting?
        get() = delegate.adRenderingSetting
        set(value) { delegate.adRenderingSetting = value }

    override var streamDisplayContainer: StreamDisplayContainer?
        get() = delegate.streamDisplayContainer
        set(value) { delegate.streamDisplayContainer = value }

    override var adLoader: AdLoader?
        get() = delegate.adLoader
        set(value) { delegate.adLoader = value }

    override val adInfo: AdInfo? get() = delegate.adInfo

    override val isPrepared: Boolean get() = delegate.isPrepared

    override val isLoading: Boolean get() = delegate.isLoading

    override val isSeeking: Boolean get() = delegate.isSeeking

    override val isContentPlaying: Boolean get() = delegate.isContentPlaying

    override val isPlayingAd: Boolean get() = delegate.isPlayingAd

    override val isBuffering: Boolean get() = delegate.isBuffering

    override val isActive: Boolean get() = delegate.isActive

    override val isAtLiveEdge: Boolean get() = delegate.isAtLiveEdge

    override val castDevice: CastProvider.CastDevice? get() = delegate.castDevice

    override var session: PlaybackSession?
        get() = delegate.session
        set(value) { delegate.session = value }

    override val isLive: Boolean get() = delegate.isLive

    override val liveStatus: LiveStatus? get() = delegate.liveStatus

    override val liveOffset: Long get() = delegate.liveOffset

    override var liveLatencyMode: LiveLatencyMode
        get() = delegate.liveLatencyMode
        set(value) { delegate.liveLatencyMode = value }

    override var liveProvider: LiveProvider?
        get() = delegate.liveProvider
        set(value) { delegate.liveProvider = value }

    override var timeShift: Long
        get() = delegate.timeShift
        set(value) { delegate.timeShift = value }

    override val latency: Long get() = delegate.latency

    override val preferredBitrate: Int? get() = delegate.preferredBitrate

    override val exception: ZenteMexException? get() = delegate.exception

    override val features: Set<Feature>? get() = delegate.features

    /**
     * The map comes straight from the delegate, so entries written through it are visible to every
     * holder of the same player.
     */
    override val extras: MutableMap<String, Any?> get() = delegate.extras

    override var repeatMode: Int
        get() = delegate.repeatMode
        set(value) { delegate.repeatMode = value }

    override var metadataProvider: MetadataProvider?
        get() = delegate.metadataProvider
        set(value) { delegate.metadataProvider = value }

    override var audioFocusHandler: AudioFocusHandler?
        get() = delegate.audioFocusHandler
        set(value) { delegate.audioFocusHandler = value }

    override val analyticsProperties: AnalyticsProperties get() = delegate.analyticsProperties

    override val snapshot: Snapshot? get() = delegate.snapshot

    override var audioSink: AudioSink?
        get() = delegate.audioSink
        set(value) { delegate.audioSink = value }

    override val audioSessionId: Int? get() = delegate.audioSessionId

    override var audioProcessorFactories: Array<AudioProcessorCompat.Factory>?
        get() = delegate.audioProcessorFactories
        set(value) { delegate.audioProcessorFactories = value }

    override var transition: Transition?
        get() = delegate.transition
        set(value) { delegate.transition = value }

    override fun reload(): Boolean = delegate.reload()

    override fun loadSource(source: Source, loader: Loader?) {
        delegate.loadSource(source, loader)
    }

    override fun loadSourceDefault(source: Source) {
        delegate.loadSourceDefault(source)
    }

    override fun loadMedia(media: Media) {
        delegate.loadMedia(media)
    }

    override fun setMediaLoader(mediaLoader: MediaLoader) {
        delegate.setMediaLoader(mediaLoader)
    }

    /**
     * The block is handed through as is, so when it runs and on which thread is decided by the
     * delegate.
     */
    override fun updateSession(source: Source, override: PlaybackSessionOverride.() -> Unit) {
        delegate.updateSession(source, override)
    }

    override fun createSessionOverride(source: Source): PlaybackSessionOverride =
        delegate.createSessionOverride(source)

    override fun setTrackDisabled(trackType: Int, disabled: Boolean) {
        delegate.setTrackDisabled(trackType, disabled)
    }

    override fun seekTo(position: Long): Boolean = delegate.seekTo(position)

    /**
     * needSynchronized is forwarded untouched, and this wrapper adds no locking of its own.
     */
    override fun sendAction(name: String, userData: Any?, needSynchronized: Boolean) {
        delegate.sendAction(name, userData, needSynchronized)
    }

    override fun prepareAt(initialPosition: Long): Boolean = delegate.prepareAt(initialPosition)

    override fun prepare(): Boolean = delegate.prepare()

    override fun play(): Boolean = delegate.play()

    override fun pause() {
        delegate.pause()
    }

    override fun stop() {
        delegate.stop()
    }

    /**
     * This releases the wrapped player itself, including one passed in by the caller. Every other
     * holder of that delegate is affected as well.
     */
    override fun release() {
        delegate.release()
    }

    override fun postError(cause: Throwable) {
        delegate.postError(cause)
    }

    override fun sendPrivateEvent(name: String, data: Any?) {
        delegate.sendPrivateEvent(name, data)
    }

    /**
     * Listeners are registered on the delegate. One added here can be removed through the delegate
     * directly, and the other way round.
     */
    override fun addListener(listener: EventListener) = delegate.addListener(listener)

    override fun removeListener(listener: EventListener) = delegate.removeListener(listener)

    override fun addAnalyticsListener(analyticsListener: AnalyticsListener) =
        delegate.addAnalyticsListener(analyticsListener)

    override fun removeAnalyticsListener(analyticsListener: AnalyticsListener) =
        delegate.removeAnalyticsListener(analyticsListener)

    /**
     * Interceptors are stored only on the delegate, so adding the same one here and on the
     * delegate acts on the same registry.
     */
    override fun addDataInterceptor(interceptor: DataInterceptor) {
        delegate.addDataInterceptor(interceptor)
    }

    override fun removeDataInterceptor(interceptor: DataInterceptor) {
        delegate.removeDataInterceptor(interceptor)
    }

    override fun addErrorInterceptor(interceptor: ErrorInterceptor) {
        delegate.addErrorInterceptor(interceptor)
    }

    override fun removeErrorInterceptor(interceptor: ErrorInterceptor) {
        delegate.removeErrorInterceptor(interceptor)
    }

    /**
     * A null snapshot is passed on rather than rejected here. The boolean result is the delegate's
     * own.
     */
    override fun restoreSnapshot(snapshot: Snapshot?): Boolean {
        return delegate.restoreSnapshot(snapshot)
    }
}
