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
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.AdRenderingSetting
import com.naver.zentemex.videoadvertise.StreamDisplayContainer

/**
 * Forwards the [ZenteMex] calls to [player], which is first created by the given factory.
 */
open class DelegatePlayer(playerFactory: ZenteMex.Factory) : ZenteMex {
    /**
     * Kept so a subclass can build another player from the same factory when it needs to replace
     * the current one.
     */
    val factory: ZenteMex.Factory = playerFactory
    /**
     * Built as soon as this object is constructed, using the context of the installed configuration, so
     * that must already be usable at that point. Because this is a var, and every member below
     * reads it anew on each call, assigning a different player redirects all later calls to it.
     */
    var player: ZenteMex = playerFactory.create(ZenteMex.installedConfigurationOrThrow.context)

    /**
     * This class holds no player state of its own. Every property reads and writes straight
     * through to the current player, so values set before a swap stay on the old player and the
     * new one keeps its own.
     */
    override val extras: MutableMap<String, Any?>
        get() = player.extras

    override var adLoader: AdLoader?
        get() = player.adLoader
        set(value) {
            player.adLoader = value
        }

    override var audioFocusHandler: AudioFocusHandler?
        get() = player.audioFocusHandler
        set(value) {
            player.audioFocusHandler = value
        }

    override var session: PlaybackSession?
        get() = player.session
        set(value) {
            player.session = value
        }

    override val analyticsProperties: AnalyticsProperties
        get() = player.analyticsProperties

    override var audioSink: AudioSink?
        get() = player.audioSink
        set(value) {
            player.audioSink = value
        }

    /**
     * Listeners are registered on the current player only. After a swap they remain attached to
     * the old instance unless they are added again.
     */
    override fun addAnalyticsListener(analyticsListener: AnalyticsListener) =
            player.addAnalyticsListener(analyticsListener)

    override val properties: Map<String, Any>
        get() = player.properties

    override var streamDisplayContainer: StreamDisplayContainer?
        get() = player.streamDisplayContainer
        set(value) {
            player.streamDisplayContainer = value
        }

    override var adRenderingSetting: AdRenderingSetting?
        get() = player.adRenderingSetting
        set(value) {
            player.adRenderingSetting = value
        }

    override var liveLatencyMode: LiveLatencyMode
        get() = player.liveLatencyMode
        set(value) {
            player.liveLatencyMode = value
        }

    /**
     * Two putUserData overloads exist, and each forwards to the matching overload on the current
     * player.
     */
    override fun putUserData(name: String, userData: Any?, needSynchronized: Boolean) =
            player.putUserData(name, userData, needSynchronized)

    override var liveProvider: LiveProvider?
        get() = player.liveProvider
        set(value) {
            player.liveProvider = value
        }

    /**
     * Event listeners go to the current player alone. Replacing it does not move them across.
     */
    override fun addEventListener(listener: EventListener) =
            player.addEventListener(listener)

    override fun removeEventListener(listener: EventListener) =
            player.removeEventListener(listener)

    override val isReady: Boolean
        get() = player.isReady

    override val isLive: Boolean
        get() = player.isLive

    override fun hasSnapshot(snapshot: Snapshot?) = player.hasSnapshot(snapshot)

    override var timeShift: Long
        get() = player.timeShift
        set(value) {
            player.timeShift = value
        }

    override val videoTrackGroups: List<TrackGroup<VideoTrack>>
        get() = player.videoTrackGroups

    override val videoQualities: List<VideoQuality>
        get() = player.videoQualities

    override val castDevice: CastProvider.CastDevice?
        get() = player.castDevice

    override fun setDataInterceptor(interceptor: DataInterceptor) =
            player.setDataInterceptor(interceptor)

    override var videoQuality: VideoQuality?
        get() = player.videoQuality
        set(value) {
            player.videoQuality = value
        }

    override fun notifyError(cause: Throwable) =
            player.notifyError(cause)

    override val playerException: ZenteMexException?
        get() = player.playerException

    override var audioEffectParams: AudioEffectParams?
        get() = player.audioEffectParams
        set(value) {
            player.audioEffectParams = value
        }

    override var adDisplayContainer: AdDisplayContainer?
        get() = player.adDisplayContainer
        set(value) {
            player.adDisplayContainer = value
        }

    override val media: Media?
        get() = player.media

    override val mediaTexts: List<MediaText>
        get() = player.mediaTexts

    override val liveEdgeOffset: Long
        get() = player.liveEdgeOffset

    override var videoTrack: VideoTrack?
        get() = player.videoTrack
        set(value) {
            player.videoTrack = value
        }

    override val liveWindowStart: Long
        get() = player.liveWindowStart

    override val audioTrackIndex: Int?
        get() = player.audioTrackIndex

    override val textTrackIndex: Int?
        get() = player.textTrackIndex

    override var playbackParams: PlaybackParams?
        get() = player.playbackParams
        set(value) {
            player.playbackParams = value
        }

    override val isPlayingAd: Boolean
        get() = player.isPlayingAd

    /**
     * Error interceptors are registered on the current player in the same way and are not carried
     * over on a swap.
     */
    override fun addErrorInterceptor(interceptor: ErrorInterceptor) =
            player.addErrorInterceptor(interceptor)

    override fun removeErrorInterceptor(interceptor: ErrorInterceptor) =
            player.removeErrorInterceptor(interceptor)

    override val snapshot: Snapshot?
        get() = player.snapshot

    override val liveStatus: LiveStatus?
        get() = player.liveStatus

    override fun removeAnalyticsListener(analyticsListener: AnalyticsListener) =
            player.removeAnalyticsListener(analyticsListener)

    override fun putUserData(name: String, data: Any?) =
            player.putUserData(name, data)

    override var playbackSpeed: Int
        get() = player.playbackSpeed
        set(value) {
            player.playbackSpeed = value
        }

    override fun pause() =
            player.pause()

    /**
     * The result is the current player's own return value, unchanged.
     */
    override fun play(): Boolean {
        return player.play()
    }

    override var transition: Transition?
        get() = player.transition
        set(value) {
            player.transition = value
        }

    override var multiTrack: MultiTrack?
        get() = player.multiTrack
        set(value) {
            player.multiTrack = value
        }

    override fun addDataInterceptor(interceptor: DataInterceptor) =
            player.addDataInterceptor(interceptor)

    override val multiTracks: List<MultiTrack>
        get() = player.multiTracks

    override var metadataProvider: MetadataProvider?
        get() = player.metadataProvider
        set(value) {
            player.metadataProvider = value
        }

    override fun stop() =
            player.stop()

    override var audioProcessors: Array<AudioProcessorCompat.Factory>?
        get() = player.audioProcessors
        set(value) {
            player.audioProcessors = value
        }

    override val playWhenReady: Boolean
        get() = player.playWhenReady

    /**
     * Only the player held at the time of the call is released. A player that was replaced earlier
     * is never released from here.
     */
    override fun release() =
            player.release()

    /**
     * The source and loader are handed to whichever player is current at this moment.
     */
    override fun load(source: Source, loader: Loader?) =
            player.load(source, loader)

    override fun seekTo(position: Long) =
            player.seekTo(position)

    override var surface: Surface?
        get() = player.surface
        set(value) {
            player.surface = value
        }

    override var volume: Float
        get() = player.volume
        set(value) {
            player.volume = value
        }

    override val metadata: List<Metadata>
        get() = player.metadata

    override val state: ZenteMex.State
        get() = player.state

    override val contentDuration: Long
        get() = player.contentDuration

    override val contentPosition: Long
        get() = player.contentPosition

    override val bufferedPosition: Long
        get() = player.bufferedPosition

    override val currentPosition: Long
        get() = player.currentPosition

    override val duration: Long
        get() = player.duration

    override val adInfo: AdInfo?
        get() = player.adInfo

    override fun start(initialPosition: Long) =
            player.start(initialPosition)

    override val source: Source?
        get() = player.source

    override val features: Set<Feature>?
        get() = player.features

    override var mediaText: MediaText?
        get() = player.mediaText
        set(value) {
            player.mediaText = value
        }
}
