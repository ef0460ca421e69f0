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

    override val surface: Surface? get() = delegate.surface

    override val volume: Float get() = delegate.volume

    override val playbackParams: PlaybackParams? get() = delegate.playbackParams

    /**
     * The collection is returned as the delegate gives it, and nothing is copied here. Changing it
     * changes the delegate's own instance.
     */
    override val audioEffects: MutableSet<AudioEffectParams>?
        get() = delegate.audioEffects

    override val metadata: List<Metadata> get() = delegate.metadata

    override var playbackSpeed: Int
        get() = delegate.playbackSpeed
        set(value) { delegate.playbackSpeed = value }

    /**
     * The track, quality and subtitle lists below work the same way: they are the delegate's
     * objects, not snapshots taken by this wrapper.
     */
    override val videoTrackGroups: MutableList<TrackGroup<VideoTrack>>
        get() = delegate.videoTrackGroups

    override val videoQualities: MutableList<VideoQuality>
        get() = delegate.videoQualities

    override val audioTrackGroups: MutableList<TrackGroup<AudioTrack>>
        get() = delegate.audioTrackGroups

    override val subtitles: MutableList<MediaText>
        get() = delegate.subtitles

    override fun hasTrackType(trackType: Int): Boolean = delegate.hasTrackType(trackType)

    override val videoQuality: VideoQuality? get() = delegate.videoQuality

    override val videoTrack: VideoTrack? get() = delegate.videoTrack

    override fun setVideoQuality(quality: VideoQuality?) {
      delegate.setVideoQuality(quality)
    }

    override fun setVideoTrack(track: VideoTrack?) {
      delegate.setVideoTrack(track)
    }

    override val audioTrack: AudioTrack? get() = delegate.audioTrack

    override fun setAudioTrack(track: AudioTrack?) {
      delegate.setAudioTrack(track)
    }

    override val currentMediaText: MediaText? get() = delegate.currentMediaText

    override fun setMediaText(text: MediaText?) {
      delegate.setMediaText(text)
    }

    override val currentMultiTrack: MultiTrack? get() = delegate.currentMultiTrack

    override val multiTracks: MutableList<MultiTrack> get() = delegate.multiTracks

    override fun setMultiTrack(track: MultiTrack?) {
      delegate.setMultiTrack(track)
    }

    override val adDisplayContainer: AdDisplayContainer? get() = delegate.adDisplayContainer

    override val adRenderingSetting: AdRenderingSetting? get() = delegate.adRenderingSetting

    override val streamDisplayContainer: StreamDisplayContainer?
        get() = delegate.streamDisplayContainer

    override val adLoader: AdLoader? get() = delegate.adLoader

    override val adInfo: AdInfo? get() = delegate.adInfo

    override val isPrepared: Boolean get() = delegate.isPrepared

    override val isLoading: Boolean get() = delegate.isLoading

    override val isSeeking: Boolean get() = delegate.isSeeking

    override val isContentPlaying: Boolean get() = delegate.isContentPlaying

    override val isBuffering: Boolean get() = delegate.isBuffering

    override val castDevice: CastProvider.CastDevice? get() = delegate.castDevice

    override val session: PlaybackSession? get() = delegate.session

    override val isLive: Boolean get() = delegate.isLive

    override val liveStatus: LiveStatus? get() = delegate.liveStatus

    override val liveOffset: Long get() = delegate.liveOffset

    override val liveLatencyMode: LiveLatencyMode get() = delegate.liveLatencyMode

    override val liveProvider: LiveProvider? get() = delegate.liveProvider

    override val timeShift: Long get() = delegate.timeShift

    override val latency: Long get() = delegate.latency

    override val preferredBitrate: Int? get() = delegate.preferredBitrate

    override val exception: ZenteMexException? get() = delegate.exception

    override val features: Set<Feature>? get() = delegate.features

    override val extras: MutableMap<String, Any?> get() = delegate.extras

    override fun setSource(source: Source) {
      delegate.setSource(source)
    }

    override fun reload(): Boolean = delegate.reload()

    override fun setMedia(media: Media) {
        delegate.setMedia(media)
    }

    override fun loadSource(source: Source, loader: Loader?) {
        delegate.loadSource(source, loader)
    }

    override fun setMediaLoader(loader: MediaLoader) {
        delegate.setMediaLoader(loader)
    }

    /**
     * The block f is handed through as is, so when it runs and on which thread is decided by the
     * delegate.
     */
    override fun overrideSession(source: Source, f: (PlaybackSessionOverride) -> Unit) {
      delegate.overrideSession(source, f)
    }

    override fun createSessionOverride(source: Source): PlaybackSessionOverride =
      delegate.createSessionOverride(source)

    override fun setSession(session: PlaybackSession?) {
      delegate.setSession(session)
    }

    override fun setTrackDisabled(trackType: Int, disabled: Boolean) {
        delegate.setTrackDisabled(trackType, disabled)
    }

    override fun seekTo(position: Long): Boolean = delegate.seekTo(position)

    override fun setPlaybackParams(params: PlaybackParams?) {
        delegate.setPlaybackParams(params)
    }

    override fun setSurface(surface: Surface?) {
        delegate.setSurface(surface)
    }

    override fun setVolume(volume: Float) {
        delegate.setVolume(volume)
    }

    override fun setAudioEffects(set: Set<AudioEffectParams>?) {
        delegate.setAudioEffects(set)
    }

    /**
     * needSynchronized is forwarded untouched, and this wrapper adds no locking of its own.
     */
    override fun sendAction(name: String, userData: Any?, needSynchronized: Boolean) {
      delegate.sendAction(name, userData, needSynchronized)
    }

    override fun prepareAt(initialPosition: Long): Boolean = delegate.prepareAt(initialPosition)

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

    override fun setRepeatMode(repeatMode: Int) {
        delegate.setRepeatMode(repeatMode)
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

  override fun setAdDisplayContainer(container: AdDisplayContainer?) {
    delegate.setAdDisplayContainer(container)
  }

  override fun setAdRenderingSetting(setting: AdRenderingSetting?) {
    delegate.setAdRenderingSetting(setting)
  }

  override fun setStreamDisplayContainer(container: StreamDisplayContainer?) {
    delegate.setStreamDisplayContainer(container)
  }

  override fun setAdLoader(loader: AdLoader?) {
    delegate.setAdLoader(loader)
  }

  override fun setTimeShift(timeShift: Long) {
    delegate.setTimeShift(timeShift)
  }

  override fun setLiveLatencyMode(mode: LiveLatencyMode) {
    delegate.setLiveLatencyMode(mode)
  }

  override fun setLiveProvider(provider: LiveProvider?) {
    delegate.setLiveProvider(provider)
  }

  override val metadataProvider: MetadataProvider? get() = delegate.metadataProvider

  override fun setMetadataProvider(provider: MetadataProvider?) {
    delegate.setMetadataProvider(provider)
  }

  override fun setAudioFocusHandler(handler: AudioFocusHandler?) {
    delegate.setAudioFocusHandler(handler)
  }

  override fun getAnalyticsProperties(): AnalyticsProperties {
    return delegate.getAnalyticsProperties()
  }

  /**
   * The map comes straight from the delegate, so entries written through it are visible to every
   * holder of the same player.
   */
  override fun getExtras(): MutableMap<String, Any> {
    return delegate.getExtras()
  }

  /**
   * A null snapshot is passed on rather than rejected here. The boolean result is the delegate's
   * own.
   */
  override fun restoreSnapshot(snapshot: Snapshot?): Boolean {
    return delegate.restoreSnapshot(snapshot)
  }

  override fun getSnapshot(): Snapshot? {
    return delegate.getSnapshot()
  }

  override fun setAudioSink(audioSink: AudioSink?) {
    delegate.setAudioSink(audioSink)
  }

  override fun getAudioSink(): AudioSink? {
    return delegate.getAudioSink()
  }

  override fun getAudioSessionId(): Int? {
    return delegate.getAudioSessionId()
  }

  override fun getAudioProcessorFactories(): Array<AudioProcessorCompat.Factory>? {
    return delegate.getAudioProcessorFactories()
  }

  override fun setAudioProcessorFactories(factories: Array<AudioProcessorCompat.Factory>?) {
    delegate.setAudioProcessorFactories(factories)
  }

  override fun getAudioFocusHandler(): AudioFocusHandler? {
    return delegate.getAudioFocusHandler()
  }

  override fun setTransition(transition: Transition?) {
    delegate.setTransition(transition)
  }

  override fun getTransition(): Transition? {
    return delegate.getTransition()
  }
}
