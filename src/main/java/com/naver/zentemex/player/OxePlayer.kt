package com.naver.zentemex.player

import android.content.Context
import android.graphics.Point
import android.media.MediaDrmException
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.view.Surface
import android.view.WindowManager

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.metadata.Metadata
import com.naver.android.exoplayer2.metadata.NmssTrack
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.naver.android.exoplayer2.source.dash.LowLatencyDashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker
import com.naver.android.exoplayer2.source.hls.playlist.LiveHlsPlaylistTracker
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.naver.android.exoplayer2.source.hls.playlist.ManifestListener
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.video.VideoFrameMetadataListener
import com.naver.zentemex.Feature
import com.naver.zentemex.FeatureKt
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaProjectionType
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.metadata.MetadataKt
import com.naver.zentemex.metadata.UnknownMetadata
import com.naver.zentemex.multiview.MultiViewFrameMetadataHandler
import com.naver.zentemex.multiview.MultiViewFrameMetadataListener
import com.naver.zentemex.offline.DownloadManager
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.player.audio.AudioProcessorChain
import com.naver.zentemex.player.audio.AudioProcessorCompat
import com.naver.zentemex.player.audio.AudioProcessorCompatKt
import com.naver.zentemex.player.exocompat.AudioSinkAdapter
import com.naver.zentemex.player.exocompat.ExoPlayerCompat
import com.naver.zentemex.player.exocompat.ExoUtils
import com.naver.zentemex.player.exocompat.ExtendedDashParser
import com.naver.zentemex.player.exocompat.ExtendedHlsPlaylistParserFactory
import com.naver.zentemex.player.exocompat.ExtendedMediaCodecSelector
import com.naver.zentemex.player.exocompat.ExtendedRenderersFactory
import com.naver.zentemex.player.exocompat.UndeadAudioSink
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.trackselection.LoadControlOverride
import com.naver.zentemex.player.trackselection.TrackChangeHelper
import com.naver.zentemex.player.trackselection.TrackSelectionDelegate
import com.naver.zentemex.player.upstream.DataSourcesKt
import com.naver.zentemex.scheduler.Schedulers
import com.naver.zentemex.security.SecureHlsDrm
import com.naver.zentemex.utils.DrmUtils
import com.naver.zentemex.utils.Extensions
import com.naver.zentemex.utils.Footprint
import com.naver.zentemex.utils.MediaUtils
import com.naver.zentemex.utils.RxUtilsKt

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import kotlin.properties.Delegates

/**
 * ExoPlayer 를 감싸는 ZenteMex 의 플레이어 구현체.
 */
open class OxePlayer(
    private val context: Context,
    private val audioSink: AudioSink? = null,
    val audioFocusHandler: AudioFocusHandler? = null,
    private val audioProcessors: Array<AudioProcessorCompat.Factory>? = null,
    private val dataInterceptors: List<DataInterceptor>? = null,
    private val looper: Looper = Schedulers.h()
) : com.google.android.exoplayer2.Player.Listener, AnalyticsListener, VideoFrameMetadataListener, PlayablePlayer {

    private var secureHlsDrm: SecureHlsDrm? = null
    private var pendingSeekPositionMs = 0L
    private var cachedCurrentPosition = 0L
    private var cachedDuration = 0L
    private var trackChangeHelper: TrackChangeHelper? = null
    private var loadControlOverride: LoadControlOverride? = null
    private var audioSinkAdapter: AudioSinkAdapter? = null
    private var trackSelectionDelegate: TrackSelectionDelegate? = null
    private var exoPlayer: SimpleExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var features: Set<Feature>? = null
    private var lowLatencyActive = false
    private var lowLatencyCatchingUp = false
    private var lowLatencyCatchUpCount = 0
    private var hlsMediaPlaylist: HlsMediaPlaylist? = null
    private var playlistStuckCheck = false
    private var audioProcessorChain: AudioProcessorChain? = null
    private var seekPending = false
    private var multiViewFrameMetadataListener: MultiViewFrameMetadataListener? = null
    private var playingFlag = false
    private var videoSurface: Surface? = null
    private var viewportWidth = 0
    private var viewportHeight = 0
    private var playerEventListener: ((PlayerEvent) -> Unit)? = null
    private var analyticsEventListener: ((AnalyticsEvent) -> Unit)? = null
    private var currentSource: MediaStreamSource? = null
    private var currentStream: MediaStream? = null
    private var playerError: Throwable? = null
    private var videoWidth: Int? = null
    private var videoHeight: Int? = null
    private var userPlayWhenReady = false
    private var audioEffectParams: Set<AudioEffectParams>? = null
    private var firstFrameRendered = false

    private var dimension: MediaDimension? = null
        set(value) {
            if (field == value) return
            field = value
            if (value != null) {
                PlayerKt.a(this, PlayerEvent.Dimension(value))
            }
        }

    private var playerState: Player.State by Delegates.observable(Player.State.IDLE) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            n()?.invoke(PlayerEvent.StateChanged(newValue))
        }
    }

    private val deviceSize: Point by lazy {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (manager != null) {
            Point().also { manager.defaultDisplay.getSize(it) }
        } else {
            // This size is used only when no window manager is available.
            Point(1920, 1080) // default size
        }
    }

    private var playbackParams: PlaybackParams = PlaybackParamsKt.a()

    private var prepared: Boolean by Delegates.observable(false) { _, _, _ ->
    }

    private var playerVolume = 1.0f
    private var speed = 1.0f
    private var trackChangeStrategy = TrackChangeStrategy.RESTART
    private var volumeMultiplier = 1.0f

    private val audioFocusOwner = object : AudioFocusOwner {
        override fun a(focusState: Int) {
            Schedulers.t {
                this@OxePlayer.n()?.invoke(PlayerEvent.AudioFocusChange(focusState))
            }
        }

        override fun e(multiplier: Float) {
            Schedulers.t {
                setVolumeMultiplier(multiplier)
            }
        }

        override fun setPlayWhenReady(value: Boolean) {
            Schedulers.t {
                updatePlayWhenReady(value, by = "AudioFocusOwner")
            }
        }
    }
    private var audioFocusManager = AudioFocusManager(context, audioFocusOwner, audioFocusHandler)

    var liveLatencyMode: LiveLatencyMode by Delegates.observable(LiveLatencyMode.REDUCED_LATENCY) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            PlayerKt.a(this, PlayerEvent.LiveLatencyChanged(newValue, latencyModeName()))
        }
    }

    private val disposables = CompositeDisposable()
    private var liveLatencyThresholdMs = Long.MAX_VALUE
    private val trackDisabledMap = LinkedHashMap<Int, Boolean>()

    private val multiViewFrameMetadataHandler = MultiViewFrameMetadataHandler { timeUs: Long, id: String ->
        multiViewFrameMetadataListener?.a(timeUs, id)
    }

    private val hlsManifestListener = object : ManifestListener {
        override fun a(uri: Uri, manifest: HlsPlaylist) {
            Schedulers.t {
                if (manifest is HlsMediaPlaylist) {
                    // A stuck playlist stops the player and is not stored, so the last good
                    // playlist stays the one used for comparison.
                    if (assertPlaylistStuck(manifest)) {
                        return@t
                    }
                    hlsMediaPlaylist = manifest
                }
                this@OxePlayer.m()?.invoke(AnalyticsEvent.ManifestChanged(uri, manifest))
            }
        }
    }

    private val predicateLowLatency: (MediaStream) -> Boolean = { it.s() }

    enum class TrackChangeStrategy {
        RESTART,
        HELPER,
        DELEGATE
    }

    private fun handleRenderedFirstFrame() {
        Logger.error(TAG, "handleRenderedFirstFrame:")
        clearLoadControlOverrides()
        // The first-frame event is sent once per hard load. Override clearing runs on every call.
        if (!firstFrameRendered) {
            n()?.invoke(PlayerEvent.RenderedFirstFrame())
            firstFrameRendered = true
        }
    }

    private fun handleTextOutput(cues: List<Cue>) {
        val text = cues.joinToString("\n") {
            it.text?.toString()?.replace("\n", "")?.trim() ?: ""
        }
        n()?.invoke(PlayerEvent.CueText(text))
    }

    private fun handleVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        Logger.error(TAG,
            "videoSizeChangedListener: width = $width, height=$height, unappliedRotationDegrees=$unappliedRotationDegrees, pixelWidthHeightRatio=$pixelWidthHeightRatio")
        // Width is corrected for pixel aspect, and the event then carries 1.0 as the ratio. For
        // example, 1440 × 1.333 gives 1919.
        videoWidth = (width * pixelWidthHeightRatio).toInt()
        videoHeight = height
        n()?.invoke(
            PlayerEvent.VideoSizeChanged(
                videoWidth!!,
                videoHeight!!,
                unappliedRotationDegrees,
                1.0f
            )
        )
    }

    private fun attachPlayerListeners(exo: SimpleExoPlayer) {
        exo.b1(this)
        exo.l2(this)

        if (s0()?.h()?.p() == MediaProjectionType.PROJECTION_MULTIVIEW) {
            exo.B()?.f1(this)
        }
    }

    private fun notifyTrackChanged(type: Int, id: String?) {
        n()?.invoke(PlayerEvent.TrackChanged(type, id))
    }

    private fun isLowLatencyExoBaseDash(mediaStreamSource: MediaStreamSource) =
        isUltraLowLatency(mediaStreamSource)
            && Feature.LOW_LATENCY_EXO_BASE_DASH in mediaStreamSource.g()
            && liveLatencyMode == LiveLatencyMode.LOW_LATENCY

    private fun isLowLatencyDash(mediaStreamSource: MediaStreamSource) =
        isUltraLowLatency(mediaStreamSource)
            && FeatureKt.a(Feature.LOW_LATENCY_DASH, mediaStreamSource.g())
            && liveLatencyMode == LiveLatencyMode.LOW_LATENCY

    private fun isUltraLowLatency(mediaStreamSource: MediaStreamSource): Boolean {
        return mediaStreamSource.isLive()
            && FeatureKt.a(Feature.ULTRA_LOW_LATENCY, mediaStreamSource.g())
            && findLowLatencyStream(mediaStreamSource) != null
    }

    private fun latencyModeName(): String {
        return if (lowLatencyActive && liveLatencyThresholdMs != Long.MAX_VALUE) {
            "exo-ull"
        } else {
            "normal-latency"
        }
    }

    // While low latency playback catches up with the live edge, the state update is held back (null).
    private fun resolveLowLatencyState(newState: Player.State): Player.State? {
        if (!lowLatencyActive) {
            return newState
        }
        // Catch-up is only judged on the move out of BUFFERING. Other moves pass through
        // unchanged.
        if (getState() != Player.State.BUFFERING) {
            return newState
        }
        if (newState == Player.State.PLAYING || newState == Player.State.PAUSED) {
            // This is the first ready state after a catch-up seek. It ends the catch-up, counts it
            // and lets the state through.
            if (lowLatencyCatchingUp) {
                lowLatencyCatchingUp = false
                lowLatencyCatchUpCount++
                m()?.invoke(AnalyticsEvent.LowLatencyStateUpdated(true, lowLatencyCatchUpCount))
                return newState
            }
            // The distance to the live edge is duration minus position, in ms. For example, 60000
            // - 52000 = 8000 behind.
            val liveLatency = exoPlayer?.let { it.getDuration() - it.getCurrentPosition() } ?: 0L
            if (liveLatency > liveLatencyThresholdMs) {
                lowLatencyCatchingUp = true
                exoPlayer?.let { player ->
                    val liveEdgeMinusOffsetPosition = player.getDuration() - 1_000
                    if (liveEdgeMinusOffsetPosition < player.getCurrentPosition()) {
                        Logger.error(TAG, "catch up live latency: seekToDefault")
                        player.v()
                    } else {
                        Logger.error(TAG, "catch up live latency: seekTo(edge - 1.000s)")
                        player.seekTo(liveEdgeMinusOffsetPosition)
                    }
                }
                // A null result keeps the state at BUFFERING while the catch-up seek runs, so
                // listeners never see a brief PLAYING.
                return null
            }
        }
        return newState
    }

    private fun prepareInternal(
        source: MediaSource,
        playbackParams: PlaybackParams,
        audioSink: AudioSink?,
        audioEffectParams: Set<AudioEffectParams>?,
        audioProcessorChain: AudioProcessorChain?,
        features: Set<Feature>) {
        Logger.z(TAG, "prepareInternal: source=$source player=${this.exoPlayer}, features=$features")

        // Pending delayed jobs from the last player are cancelled before a new one is created.
        disposables.clear()
        val player = createPlayer(playbackParams, audioSink, audioProcessorChain, features)
        Logger.error(TAG, "prepareInternal player = $player")
        trackSelectionDelegate?.let { delegate ->
            val scaleFactor = if (features.contains(Feature.VIDEO_HW_DECODER)) 1.0f else 0.7f
            delegate.D(playbackParams.M().toInt())
            delegate.H(playbackParams.Z())
            delegate.F((playbackParams.S() * scaleFactor).toInt())
            delegate.E(playbackParams.O())
            // The flag is set only when the value from M() is non-negative.
            delegate.I(playbackParams.M() >= 0 && playbackParams.a0())
            delegate.G(playbackParams.W())
            delegate.J(playbackParams.c0())
            delegate.B(playbackParams.L())
            delegate.z(features.contains(Feature.TRICK_AUDIO_INTO_VIDEO))
            applyViewport()
            // Load control overrides are cleared right away unless the delegate is in its fixed
            // mode. In that mode clearing waits for the first frame.
            if (!delegate.n()) {
                loadControlOverride?.i()
            }
        }
        exoPlayer = player
        q(playbackParams.copy())

        t(audioEffectParams)
        player.w0(source)
        player.prepare()
    }

    private fun applyPlayerState(player: SimpleExoPlayer, startPositionMs: Long) {
        player.setVolume(getVolume())
        player.k(PlaybackParameters(s()))
        getSurface()?.let {
            player.a(it)
        }

        val focusResult = audioFocusManager.n(getPlayWhenReady(), getVolume(), getState())
        PlayerKt.e(this, trackDisabledMap)
        // Playback starts only if the user asked for it and audio focus did not deny it. A focus
        // result of 0 means denied.
        player.setPlayWhenReady(getPlayWhenReady() && focusResult != 0)
        // The source start position is applied first. A pending user seek comes after it, so the
        // user seek wins.
        if (startPositionMs > 0) {
            player.seekTo(startPositionMs)
        }

        if (pendingSeekPositionMs > 0) {
            player.seekTo(pendingSeekPositionMs)
            pendingSeekPositionMs = 0
        }
    }

    private fun releaseExoPlayer() {
        exoPlayer?.let {
            it.B()?.G0(this)
            it.t0(this)
            it.w2(this)
        }

        audioSinkAdapter?.d()
        exoPlayer?.release()
        loadControlOverride = null
        audioSinkAdapter = null
        trackSelectionDelegate = null
        audioProcessorChain = null
        trackSelector = null
        exoPlayer = null
        features = null
    }

    private fun reset(hardReset: Boolean = true) {
        v0(false)
        audioFocusManager.l()
        secureHlsDrm?.l()
        secureHlsDrm = null

        trackChangeHelper?.K()
        trackChangeHelper = null
        trackChangeStrategy = TrackChangeStrategy.RESTART
        audioProcessorChain = null
        disposables.clear()
        liveLatencyThresholdMs = Long.MAX_VALUE
        lowLatencyActive = false
        lowLatencyCatchingUp = false
        lowLatencyCatchUpCount = 0
        seekPending = false
        t(null)
        trackDisabledMap.clear()
        if (hardReset) {
            dimension = null
            playlistStuckCheck = false
            hlsMediaPlaylist = null
            multiViewFrameMetadataListener = null
            multiViewFrameMetadataHandler.c()
        }
    }

    /**
     * Restart params can swap the source through the error interceptor, turn on one stuck check,
     * and go back to the last position after the restart.
     */
    private fun applyRestartParams(restartParams: RestartParams?) {
        val lastPosition = if (restartParams != null) {
            if (restartParams.g().isNotEmpty()) {
                setMediaStreamSource(s0()?.let { ErrorInterceptorPlayerKt.a(it, restartParams.g()) })
            }
            val position = restartParams.j()
            playlistStuckCheck = restartParams.h()["ASSERT_PLAYLIST_STUCK"] == true
            position
        } else {
            playlistStuckCheck = false
            0L
        }

        restart()

        if (lastPosition > 0) {
            seekTo(lastPosition)
        }
    }

    private fun selectAudioTrackById(id: String?) {
        val mss = s0()
        if (mss == null || id == null) return
        Logger.error(TAG, "selectAudioTrack : id=$id")

        PlayerKt.j(this, 1, id)
        // An unknown id ends the call after the track map has already been updated, so no change
        // event is sent.
        val (selectedStream, targetGroupIndex) = MediaUtils.k(mss.B(), id) ?: return
        val preGroupIndex = mss.q()
        when (trackChangeStrategy) {
            TrackChangeStrategy.RESTART, TrackChangeStrategy.HELPER -> {
                // The same group is switched in place by the helper. Otherwise the source is
                // reloaded.
                if (targetGroupIndex == preGroupIndex) {
                    // trackChangeHelper is set in every load, so it is only null here if no load
                    // has happened yet.
                    val helper = checkNotNull(trackChangeHelper)
                    if (!helper.k(selectedStream.j() as AudioTrack)) {
                        Logger.error(TAG, "selectAudioTrack : ChangeAudioTrack failed")
                    }
                } else {
                    // Switching to another group is only allowed when both groups hold nothing but such streams.
                    val preGroupOnly = mss.B()[preGroupIndex].f()
                        .takeIf { it.isNotEmpty() }
                        ?.all { it.p() } == true
                    if (!preGroupOnly) {
                        return
                    }
                    val targetGroupOnly = mss.B()[targetGroupIndex].f()
                        .takeIf { it.isNotEmpty() }
                        ?.all { it.p() } == true
                    if (!targetGroupOnly) {
                        return
                    }
                    // The reload picks the first stream in the target group that passes j().h(),
                    // or the chosen stream if none does.
                    selectStreamInGroup(selectedStream, targetGroupIndex)
                }
            }
            else -> selectStreamInGroup(selectedStream, targetGroupIndex)
        }
        PlayerKt.k(this, targetGroupIndex)
        notifyTrackChanged(1, id)
    }

    private fun selectMetadataTrack(id: String?) {
        PlayerKt.j(this, 3, id)
        notifyTrackChanged(3, id)
    }

    private fun selectTextTrackById(id: String?) {
        PlayerKt.j(this, 2, id)
        id ?: return
        trackChangeHelper?.l(id)
        notifyTrackChanged(2, id)
    }

    private fun selectVideoTrackById(id: String?) {
        Logger.error(TAG, "selectVideoTrack: id=$id")
        val mss = s0() ?: return
        PlayerKt.j(this, 0, id)

        // A null id means automatic selection. The size cap is removed and the first group whose
        // streams all pass p() is loaded.
        if (id == null) {
            trackSelectionDelegate?.C(0)
            val selectedStream = mss.B().firstOrNull { set ->
                set.f().all { it.p() }
            }?.f()?.firstOrNull()
            if (selectedStream != null) {
                selectStream(selectedStream)
                MediaUtils.k(mss.B(), selectedStream.g())?.let {
                    PlayerKt.k(this, it.second)
                }
            }
        } else {
            val (selectedStream, targetGroupIndex) = MediaUtils.k(mss.B(), id) ?: run {
                Logger.error(TAG, "selectVideoTrack: no id matched")
                return
            }
            val preGroupIndex = mss.q()

            when (trackChangeStrategy) {
                TrackChangeStrategy.RESTART -> {
                    if (targetGroupIndex != preGroupIndex) {
                        Logger.error(TAG, "selectVideoTrack: change different group")
                        selectStreamInGroup(selectedStream, targetGroupIndex)
                    } else {
                        // With the RESTART strategy inside one group, the selection is only capped
                        // to the track's size, and 0 means no cap.
                        val maxSize = (selectedStream.j() as? VideoTrack)?.p()
                        if (maxSize != null && maxSize > 0) {
                            trackSelectionDelegate?.C(maxSize)
                        } else {
                            trackSelectionDelegate?.C(0)
                        }
                    }
                }

                TrackChangeStrategy.HELPER -> {
                    if (trackChangeHelper == null) {
                        selectStreamInGroup(selectedStream, targetGroupIndex)
                    } else if (targetGroupIndex != preGroupIndex) {
                        Logger.error(TAG, "selectVideoTrack: trackChangeHelper change different group [$targetGroupIndex, $preGroupIndex] ")
                        selectStreamInGroup(selectedStream, targetGroupIndex)
                    } else {
                        val trackId = selectedStream.j().a()
                        val maxSize = (selectedStream.j() as? VideoTrack)?.p()
                        val helper = checkNotNull(trackChangeHelper)
                        // If the helper cannot switch in place, the source is reloaded with the
                        // chosen stream.
                        if (!helper.o(maxSize, trackId)) {
                            selectStream(selectedStream)
                        }
                    }
                }

                else -> selectStreamInGroup(selectedStream, targetGroupIndex)
            }
            PlayerKt.k(this, targetGroupIndex)
        }

        notifyTrackChanged(0, id)
    }

    private fun setExoTrackDisabled(exoTrackType: Int, disabled: Boolean) {
        val player = exoPlayer ?: return
        val trackSelector = trackSelector ?: return
        // Every renderer of the matching type is turned on or off. -1 matches none.
        for (tr in 0 until player.T()) {
            if (exoTrackType != -1 && player.M(tr) == exoTrackType) {
                val parameters = trackSelector
                    .m()
                    .Z(tr, disabled)
                    .a()
                trackSelector.K(parameters)
            }
        }
    }

    private fun setVolumeMultiplier(value: Float) {
        // The final volume is the user volume times the focus multiplier, for example 0.8 × 0.2 =
        // 0.16.
        if (volumeMultiplier == value) return
        volumeMultiplier = value
        exoPlayer?.setVolume(getVolume() * value)
    }

    private fun applyPlaybackParams(params: PlaybackParams) {
        trackSelectionDelegate?.let { delegate ->
            if (delegate.j() != params.O()) {
                delegate.E(if (params.O() > 0) params.O() else 0)
            }
        }
    }

    private fun stopInternal(hardReset: Boolean) {
        Logger.error(TAG, "stop: hardReset=$hardReset")
        exoPlayer?.stop()

        reset(hardReset)
    }

    /**
     * Without a surface the delegate gets -1 for both sizes. With no viewport set, it uses the
     * device's shorter side for both width and height, such as 1080 for 1920×1080.
     */
    private fun applyViewport(hasSurface: Boolean = getSurface() != null) {
        val delegate = trackSelectionDelegate ?: return
        if (hasSurface) {
            if (viewportWidth > 0 && viewportHeight > 0) {
                delegate.L(viewportWidth)
                delegate.K(viewportHeight)
            } else {
                val size = minOf(deviceSize.x, deviceSize.y)
                delegate.L(size)
                delegate.K(size)
            }
        } else {
            delegate.L(-1)
            delegate.K(-1)
        }
    }

    private fun trackChangeHelperOf(mediaStreamSource: MediaStreamSource): TrackChangeHelper {
        val selectedVideoTrack = mediaStreamSource.o()[0]?.let { videoId ->
            MediaUtils.j(mediaStreamSource.B()) { it.g() == videoId }
        }?.j() as? VideoTrack
        val maxSize = selectedVideoTrack?.p() ?: 0
        val trackId = selectedVideoTrack?.a() ?: 0
        val selectedAudioTrack = mediaStreamSource.o()[1]?.let { audioId ->
            MediaUtils.j(mediaStreamSource.B()) { it.g() == audioId }
        }?.j() as? AudioTrack
        return TrackChangeHelper(maxSize, trackId, selectedAudioTrack)
    }

    private fun updatePlayWhenReady(
        playWhenReadyByAudioFocus: Boolean,
        playWhenReady: Boolean = getPlayWhenReady(),
        by: String = ""
    ) {
        Logger.error(TAG, "updatePlayWhenReady: playWhenReadyByAudioFocus=$playWhenReadyByAudioFocus, playWhenReady=$playWhenReady, by=`$by`")
        exoPlayer?.setPlayWhenReady(playWhenReadyByAudioFocus && playWhenReady)
    }

    private fun assertPlaylistStuck(playlist: HlsMediaPlaylist): Boolean {
        // There is no earlier playlist before the first manifest arrives, so nothing can be
        // compared yet.
        val lastPlaylist = hlsMediaPlaylist ?: return false
        if (!playlistStuckCheck) {
            return false
        }
        // The check is cleared before comparing, so one restart allows only one comparison,
        // whatever its result.
        playlistStuckCheck = false // only once
        val diff = playlist.n - lastPlaylist.n
        // Stuck means the media sequence went backwards, or stayed the same while the list did not
        // newly end. For example, last seq=10 and current seq=10 with neither ended is stuck; last
        // seq=10 not ended and current seq=10 ended is not stuck.
        val isStuck = diff <= 0 && (diff != 0L || lastPlaylist.r || !playlist.r)

        val mediaSummary: (HlsMediaPlaylist) -> String = { "seq=${it.n}, endList=${it.r}" }
        if (isStuck) {
            Logger.error(
                TAG,
                "Playlist still stuck! curr= ${mediaSummary(playlist)}, last${mediaSummary(lastPlaylist)}")
            val uri = Extensions.v0(playlist.a)
            handlePlayerError(
                ExoPlaybackException.f(
                    LiveHlsPlaylistTracker.PlaylistRefreshException(uri, true)
                )
            )
            stop()
            return true
        }
        Logger.error(TAG, "Playlist restored! (from stuck)")
        return false
    }

    private fun selectStreamInGroup(selectedStream: MediaStream, selectedGroupIndex: Int) {
        val source = s0() ?: return
        val group = source.B()?.getOrNull(selectedGroupIndex)
        selectStream(group?.f()?.takeIf { it.size > 0 }?.firstOrNull { it.j().h() } ?: selectedStream)
    }

    // Reloads the source with the given stream and restores position and play state.
    private fun selectStream(mediaStream: MediaStream) {
        val currentPosition = getCurrentPosition()
        val state = getState()
        l1(s0()!!.a(stream = mediaStream), S(), false)
        seekTo(currentPosition)
        when (state) {
            Player.State.PAUSED -> exoPlayer?.setPlayWhenReady(false)
            Player.State.PLAYING, Player.State.BUFFERING -> exoPlayer?.setPlayWhenReady(true)
            else -> {}
        }
    }

    /**
     * Once the first frame is drawn, the delegate leaves fixed mode for adaptive after 3 seconds.
     * The job sits in disposables, so a reset or a new prepare cancels it.
     */
    private fun clearLoadControlOverrides() {
        val delegate = trackSelectionDelegate
        if (delegate != null && delegate.n()) {
            RxUtilsKt.j(
                disposables,
                Schedulers.l(3000L) {
                    Logger.z(TAG, "change `TrackSelection` strategy, `ADAPTIVE`")
                    trackSelectionDelegate?.I(false)
                    loadControlOverride?.i()
                })
        }
    }

    private fun createDashMediaSource(
        mediaStreamSource: MediaStreamSource,
        selectedStream: MediaStream,
        dataSourceFactory: DataSource.Factory,
        drmSessionManager: DefaultDrmSessionManager?
    ): MediaSource {
        // Only the first branch switches to the DELEGATE strategy and turns on low latency
        // catch-up. The exo-based branch leaves speed control to ExoPlayer.
        return if (isLowLatencyDash(mediaStreamSource)) {
            Logger.error(TAG, "createDashMediaSource : LowLatencyDashMediaSource")
            trackChangeStrategy = TrackChangeStrategy.DELEGATE
            lowLatencyActive = true
            LowLatencyDashMediaSource.Factory(dataSourceFactory)
                .w(0L, true)
                .g(drmSessionManager)
                .h(createMediaItem(
                    null,
                    selectedStream.l(),
                    true))
        } else if (isLowLatencyExoBaseDash(mediaStreamSource)) {
            Logger.error(TAG, "createDashMediaSource : DashMediaSource w LowLatencyConfiguration")
            DashMediaSource.Factory(dataSourceFactory)
                .g(drmSessionManager)
                .h(
                    MediaItem.Builder()
                        .F(selectedStream.l())
                        .y(0L) // target offset
                        .x(0.9f) // min playback speed
                        .v(1.1f) // max playback speed
                        .a()
                )
        } else {
            Logger.error(TAG, "createDashMediaSource : DashMediaSource")
            val builder = DashMediaSource.Factory(dataSourceFactory)
                .w(ExtendedDashParser())
                .g(drmSessionManager)
            val rawStream = mediaStreamSource.r()?.g()?.get(selectedStream.l().toString())
            val mediaItem = createMediaItem(mediaStreamSource.E(),
                selectedStream.l(),
                mediaStreamSource.isLive(),
                selectedStream.s())
            // A prefetched VOD manifest is parsed in place to save a fetch. If parsing fails, it
            // falls back to loading from the media item.
            if (rawStream != null && !mediaStreamSource.isLive()) {
                runCatching {
                    builder.l(DashManifestParser().a(selectedStream.l(), rawStream))
                }.getOrElse {
                    builder.h(mediaItem)
                }
            } else {
                builder.h(mediaItem)
            }
        }
    }

    private fun createLoadControlAndTrackSelection(
        playbackParams: PlaybackParams,
        trackSelectionDelegate: TrackSelectionDelegate
    ): Pair<LoadControl, ExoTrackSelection.Factory> {
        Logger.p(TAG, "create '${playbackParams.C().name}' TrackSelection")
        val createTrackSelection: () -> ExoTrackSelection.Factory = {
            val isCatchUp = playbackParams.O() > 0
            when (playbackParams.C()) {
                TrackSelectionMode.ADAPTIVE -> if (isCatchUp) {
                    trackSelectionDelegate.adaptiveCatchUp()
                } else {
                    trackSelectionDelegate.adaptive()
                }
                TrackSelectionMode.SD -> trackSelectionDelegate.sd()
                TrackSelectionMode.HD -> if (isCatchUp) {
                    trackSelectionDelegate.hdCatchUp()
                } else {
                    trackSelectionDelegate.hd()
                }
                TrackSelectionMode.FHD -> if (isCatchUp) {
                    trackSelectionDelegate.fhdCatchUp()
                } else {
                    trackSelectionDelegate.fhd()
                }
                TrackSelectionMode.SUHD -> if (isCatchUp) {
                    trackSelectionDelegate.qhdCatchUp()
                } else {
                    trackSelectionDelegate.qhd()
                }
                TrackSelectionMode.UHD -> if (isCatchUp) {
                    trackSelectionDelegate.uhdCatchUp()
                } else {
                    trackSelectionDelegate.uhd()
                }
                TrackSelectionMode.BEST -> trackSelectionDelegate.best()
                TrackSelectionMode.WORST -> trackSelectionDelegate.worst()
                TrackSelectionMode.BEST_CATCH_UP -> trackSelectionDelegate.bestCatchUp()
                TrackSelectionMode.BEST_DROP_AUDIO -> trackSelectionDelegate.bestDropAudio()
            }
        }
        return DefaultLoadControl.Builder()
            .e(
                playbackParams.U(),
                playbackParams.P(),
                playbackParams.G(),
                playbackParams.F())
            .a() to createTrackSelection()
    }

    private fun createMediaItem(
        id: String?,
        uri: Uri,
        isLive: Boolean = false,
        enableAdjustLivePlayback: Boolean = false
    ): MediaItem {
        val builder = MediaItem.Builder().F(uri)
        if (isLive) {
            // Live items skip the compat adjustment only when the stream allows live playback
            // changes.
            if (!enableAdjustLivePlayback) {
                ExoPlayerCompat.m(builder)
            }
            return builder.a()
        }
        if (id.isNullOrEmpty()) {
            return builder.a()
        }
        // Downloaded content keeps its own media item, only the uri is replaced.
        return (DownloadManager.z()[id] as Download?)
            ?.k?.f()?.a()?.F(uri)?.a()
            ?: builder.a()
    }

    private fun createMediaSource(
        mediaStreamSource: MediaStreamSource,
        selectedStream: MediaStream,
        dataSourceFactory: DataSource.Factory,
        drmSessionManager: DefaultDrmSessionManager?
    ): MediaSource {
        return when (selectedStream.h()) {
            MediaStreamProtocol.HLS -> {
                val playlistTrackerFactory: HlsPlaylistTracker.Factory = if (mediaStreamSource.isLive()) {
                    // Only live HLS uses the extended tracker, so stuck checks and manifest events
                    // apply to live playback only.
                    LiveHlsPlaylistTracker.Factory(3.0, hlsManifestListener)
                } else {
                    DefaultHlsPlaylistTracker.a
                }
                HlsMediaSource.Factory(dataSourceFactory)
                    .m(mediaStreamSource.g().contains(Feature.CHUNKLESS_PREPARATION))
                    .x(playlistTrackerFactory)
                    .g(drmSessionManager)
                    .w(
                        ExtendedHlsPlaylistParserFactory(
                            mediaStreamSource.g(),
                            if (S().K() && S().Z() > 0) {
                                // A bitrate range is passed only when K() holds and the lower
                                // bound is positive.
                                IntRange(S().Z(), S().S())
                            } else {
                                null
                            },
                            S().M(),
                            mediaStreamSource.n().takeIf { it > 0 } ?: -1L
                        )
                    )
                    .h(createMediaItem(mediaStreamSource.E(),
                        selectedStream.l(),
                        mediaStreamSource.isLive(),
                        selectedStream.s()))
            }
            MediaStreamProtocol.DASH -> createDashMediaSource(
                mediaStreamSource,
                selectedStream,
                dataSourceFactory,
                drmSessionManager
            )
            else ->
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .h(createMediaItem(mediaStreamSource.E(),
                        selectedStream.l(),
                        false,
                        false))
        }
    }

    private fun createPlayer(
        playbackParams: PlaybackParams,
        audioSink: AudioSink?,
        audioProcessorChain: AudioProcessorChain? = null,
        features: Set<Feature>): SimpleExoPlayer {
        Logger.error(TAG, "createPlayer: params =${playbackParams}, audioSink = $audioSink")

        // Any earlier player and audio sink are released before a new pair is built, so two never
        // live at once.
        audioSinkAdapter?.d()
        exoPlayer?.release()

        val delegate = TrackSelectionDelegate()
        trackSelectionDelegate = delegate
        val loadControlAndTrackSelection = createLoadControlAndTrackSelection(
            playbackParams = playbackParams,
            trackSelectionDelegate = delegate
        )
        val override = LoadControlOverride(loadControlAndTrackSelection.first)
        loadControlOverride = override
        val selector = DefaultTrackSelector(loadControlAndTrackSelection.second)
        val builder = selector.m()
            .B(true)
            .b(1) // C.SELECTION_FLAG_DEFAULT
        selector.K(builder.a())

        val adapter = audioSink?.let {
            AudioSinkAdapter().apply {
                // The caller's sink is wrapped in UndeadAudioSink before it is passed to the
                // adapter.
                e(UndeadAudioSink(it))
            }
        }

        trackSelector = selector
        audioSinkAdapter = adapter
        this.features = features

        val renderersFactory = ExtendedRenderersFactory(context, adapter, audioProcessorChain, features).apply {
            r(ExtendedMediaCodecSelector(features))
            l(playbackParams.D())
        }
        val player = SimpleExoPlayer.Builder(context, renderersFactory)
            .O(selector)
            .G(override)
            .H(looper)
            .x()
        // The chain gets the new player's audio session from q().
        audioProcessorChain?.c(player.q())
        attachPlayerListeners(player)
        return player
    }

    private fun findLowLatencyStream(mediaStreamSource: MediaStreamSource): MediaStream? {
        return mediaStreamSource.B()
            .flatMap { it.f() }
            .firstOrNull { predicateLowLatency(it) }
    }

    private val trackIdFromMap: String?
        get() = l0()[3]

    private fun isExoTrackDisabled(exoTrackType: Int): Boolean {
        val player = exoPlayer ?: return false
        val selector = trackSelector ?: return false
        if (exoTrackType == -1) {
            return false
        }
        for (tr in 0 until player.T()) {
            if (exoTrackType != -1 && player.M(tr) == exoTrackType) {
                return selector.t().t(tr)
            }
        }
        return false
    }

    private fun notifyDecoderInitialized(
        trackType: Int,
        decoderName: String,
        initializationDurationMs: Long
    ) {
        val source = s0()
        if (source != null && source.g().contains(Feature.TRACE_PLAYBACK_START_TIME)) {
            if (Footprint.a().e()) {
                Footprint.a()
                    .g("init decoder $decoderName",
                        Footprint.c() - initializationDurationMs)
                Footprint.a().n("init decoder $decoderName")
            }
        }

        m()?.invoke(
            AnalyticsEvent.DecoderInitialized(
                ExoPlayerCompat.d(trackType),
                decoderName,
                initializationDurationMs)
        )
    }

    private fun notifyDecoderInputFormatChanged(trackType: Int, format: Format) {
        m()?.invoke(
            AnalyticsEvent.DecoderInputFormatChanged(
                ExoPlayerCompat.d(trackType),
                ExoPlayerCompat.l(format, trackType)
            )
        )
    }

    private fun handleMetadata(metadata: Metadata) {
        val items = ArrayList<com.naver.zentemex.metadata.Metadata>()
        for (i in 0 until metadata.f()) {
            val entry = metadata.d(i)
            val item = when (entry) {
                is PrivFrame -> {
                    val privateData = entry.privateData
                    if (privateData != null && privateData.isNotEmpty()) {
                        MetadataKt.h(entry.owner, privateData)
                    } else {
                        null
                    }
                }
                is TextInformationFrame ->
                    com.naver.zentemex.metadata.TextInformationFrame(entry.id, entry.description, entry.value)
                is Id3Frame ->
                    com.naver.zentemex.metadata.Id3Frame(entry.id, entry, entry.toString().toByteArray(Charsets.UTF_8))
                is NmssTrack -> {
                    multiViewFrameMetadataHandler.a(entry)
                    null
                }
                else -> UnknownMetadata(
                    entry.h()?.sampleMimeType ?: entry.javaClass.simpleName,
                    entry,
                    entry.toString().toByteArray(Charsets.UTF_8)
                )
            }
            if (item != null) {
                Logger.z(TAG, "metadata: $item")
                items.add(item)
            }
        }
        if (items.isNotEmpty()) {
            n()?.invoke(PlayerEvent.Metadata(items))
        }
    }

    private fun handlePlayerError(playerError: ExoPlaybackException) {
        // When a secure HLS key helper is active, any IOException in the cause chain is reported
        // as a decryption failure with an invalid key, replacing the original error.
        val error = if (secureHlsDrm != null && ErrorInterceptorKt.a(playerError) { it is IOException }) {
            ExoPlaybackException.f(
                IOException(
                    MediaDrmException("Failed to decrypt stream. Invalid key provided")
                )
            )
        } else {
            playerError
        }
        Z0(error)
        n()?.invoke(PlayerEvent.Error(error))
    }

    private fun handlePlayerStateChanged(playbackState: Int, playWhenReady: Boolean) {
        Logger.error(TAG, "onPlayerStateChanged: playWhenReady = $playWhenReady, playbackState = ${ExoPlayerCompat.O(playbackState)}")
        val newState: Player.State? = when (playbackState) {
            1 -> { // STATE_IDLE
                videoWidth = null
                videoHeight = null
                // IDLE after the end is ignored, so FINISHED stays in place when the player stops.
                if (getState() != Player.State.FINISHED) Player.State.IDLE else null
            }
            2 -> { // STATE_BUFFERING
                // Repeated BUFFERING and buffering after the end are both ignored.
                if (getState() == Player.State.BUFFERING || getState() == Player.State.FINISHED) null else Player.State.BUFFERING
            }
            3 -> { // STATE_READY
                // Being ready is what marks the player as prepared, which opens up live position
                // and duration reads.
                v0(true)
                if (playWhenReady) Player.State.PLAYING else Player.State.PAUSED
            }
            4 -> { // STATE_ENDED
                if (getState() == Player.State.FINISHED) null else Player.State.FINISHED
            }
            else -> null
        }
        // A null state from either the mapping or the low latency check leaves the current state
        // as it is.
        val updatedState = newState?.let { resolveLowLatencyState(it) }
        if (updatedState != null) {
            J0(updatedState)
        }

        if (U()) {
            cachedCurrentPosition = exoPlayer?.getCurrentPosition() ?: 0
            cachedDuration = exoPlayer?.getDuration() ?: 0
        }

        // The seek finishes at the first READY after a seek issued while prepared.
        if (playbackState == 3 && seekPending) {
            Logger.error(TAG, "seekFinished: currentPosition = ${getCurrentPosition()}")
            seekPending = false
            n()?.invoke(PlayerEvent.SeekFinished(getCurrentPosition()))
        }
    }

    override fun A(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        val selector = trackSelector ?: return
        val helper = trackChangeHelper ?: return
        helper.H(selector, trackSelections) { bundle ->
            if (bundle.k() || !bundle.j()) {
                trackChangeStrategy = TrackChangeStrategy.RESTART
            }
            if (trackChangeStrategy == TrackChangeStrategy.HELPER) {
                trackChangeHelper?.J()
            }
            PlayerKt.a(this, PlayerEvent.TrackUpdate(bundle))
        }
    }

    override fun C1(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
        val format = mediaLoadData.c ?: return
        Logger.error(TAG, "upstream-discarded: ${format.width}x${format.height}, buffer-duration=${eventTime.j}")
    }

    override fun D(trackType: Int): Boolean {
        return trackDisabledMap[trackType] ?: false
    }

    override fun F(e: ExoPlaybackException) {
        handlePlayerError(e)
    }

    override fun I(): Int? = videoHeight

    override fun J(): Set<AudioEffectParams>? = audioEffectParams

    override fun N(metadata: Metadata) {
        handleMetadata(metadata)
    }

    override fun O(): Int? = videoWidth

    override fun P(playWhenReady: Boolean, playbackState: Int) {
        handlePlayerStateChanged(playbackState, playWhenReady)
    }

    override fun P0(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
        m()?.invoke(AnalyticsEvent.BandwidthEstimate(totalLoadTimeMs, totalBytesLoaded, bitrateEstimate))
    }

    open fun restart(): Boolean {
        // A soft stop keeps the dimension, playlist, stuck check and multiview listener.
        stopInternal(false)

        val source = s0()
        if (source != null) {
            l1(source, S(), false)
            return true
        }
        Logger.error(TAG, "sendAction: SOURCE_RESTART mediaStreamSource is null")
        return false
    }

    override fun S(): PlaybackParams = playbackParams

    override fun U0(timeline: Timeline, manifest: Any?, reason: Int) {
        if (manifest is HlsManifest || manifest is DashManifest) {
            n()?.invoke(PlayerEvent.ManifestUpdate(manifest, OxePlayerKt.b(reason),
                exoPlayer?.y() == true))
        }
    }

    override fun W(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        m()?.invoke(AnalyticsEvent.DroppedVideoFrames(droppedFrames, elapsedMs))
    }

    open fun setMediaStreamSource(mediaStreamSource: MediaStreamSource?) {
        currentSource = mediaStreamSource
    }

    override fun Z0(p: Throwable?) {
        playerError = p
    }

    override fun a1(): Boolean = playingFlag

    override fun b0(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        m()?.invoke(AnalyticsEvent.LoadCanceled(OxePlayerKt.a(eventTime, loadEventInfo, mediaLoadData)))
    }

    override fun c(cues: List<Cue>) {
        handleTextOutput(cues)
    }

    override fun d0(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        m()?.invoke(AnalyticsEvent.LoadStared(loadEventInfo.d))
    }

    override fun e(): Long = getDuration()

    override fun e0(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        Logger.z(TAG, "load: `${loadEventInfo.d}` bytes=${loadEventInfo.h}, buffer-duration: ${eventTime.j}")
        m()?.invoke(AnalyticsEvent.LoadCompleted(OxePlayerKt.a(eventTime, loadEventInfo, mediaLoadData)))
    }

    override fun f(): Long = getCurrentPosition()

    override fun f0(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationDurationMs: Long) {
        notifyDecoderInitialized(2, decoderName, initializationDurationMs)
    }

    override fun g0(action: Action) {
        when (action.f()) {
            "RELEASE_AUDIO_FOCUS" -> {
                audioFocusManager.l()
                // The new manager has no handler, so focus is not requested again.
                audioFocusManager = AudioFocusManager(context, audioFocusOwner, null)
            }
            "DIMENSION_REQUIRE" -> {
                val baseDimension = s0()?.h()
                if (baseDimension != null) {
                    val newDimension = g1()?.let { MediaUtils.g(it, baseDimension) }
                    if (newDimension != null) {
                        // An unchanged dimension would not fire through the setter, so it is sent
                        // again directly.
                        if (dimension == newDimension) {
                            PlayerKt.a(this, PlayerEvent.Dimension(newDimension))
                        } else {
                            dimension = newDimension
                        }
                    }
                }
            }
            "SOURCE_RESTART" -> {
                applyRestartParams(action.h() as? RestartParams)
            }
            "LIVE_LATENCY_CHANGED" -> {
                (action.h() as? LiveLatencyMode)?.let { liveLatencyMode = it }
            }
            "PLAYBACK_PARAMS" -> {
                (action.h() as? PlaybackParams)?.let { applyPlaybackParams(it) }
            }
            "MULTIVIEW_FRAME_METADATA" -> {
                multiViewFrameMetadataListener = action.h() as? MultiViewFrameMetadataListener
            }
            "VIEWPORT_SIZE_CHANGED" -> {
                (action.h() as? Point)?.let {
                    viewportWidth = it.x
                    viewportHeight = it.y
                    applyViewport()
                }
            }
        }
    }

    override fun g1(): MediaStream? = currentStream

    override fun getBufferedPosition(): Long {
        return if (U()) {
            exoPlayer?.getBufferedPosition() ?: 0
        } else {
            getCurrentPosition()
        }
    }

    /**
     * Position is read live only when prepared, and otherwise the last cached value is returned.
     * With a known duration it is clamped to [0, duration], so a duration of 30000 turns 30500
     * into 30000.
     */
    override fun getCurrentPosition(): Long {
        if (U()) {
            cachedCurrentPosition = if (getDuration() > 0) {
                exoPlayer?.getCurrentPosition()?.coerceAtLeast(0)?.coerceAtMost(getDuration()) ?: 0
            } else {
                exoPlayer?.getCurrentPosition()?.coerceAtLeast(0) ?: 0
            }
        }
        return cachedCurrentPosition
    }

    override fun getDuration(): Long {
        if (U()) {
            cachedDuration = exoPlayer?.getDuration() ?: 0
        }
        return cachedDuration
    }

    override fun getPlayWhenReady(): Boolean = userPlayWhenReady

    override fun getSurface(): Surface? = videoSurface

    override fun getVolume(): Float = playerVolume

    override fun i(playbackParameters: PlaybackParameters) {
        n()?.invoke(PlayerEvent.SpeedChanged(playbackParameters.e))
    }

    override fun i0(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationDurationMs: Long) {
        notifyDecoderInitialized(1, decoderName, initializationDurationMs)
    }

    override fun j(k: ((PlayerEvent) -> Unit)?) {
        playerEventListener = k
    }

    override fun j0(eventTime: AnalyticsListener.EventTime, format: Format) {
        notifyDecoderInputFormatChanged(1, format)
    }

    /**
     * Track changes are ignored with no source, before preparing or after the end.
     */
    override fun k(trackType: Int, id: String?) {
        if (s0() == null || getState() == Player.State.IDLE || getState() == Player.State.FINISHED) {
            Logger.error(TAG, "selectTrack: mediaStreamSource = ${s0() == null}, state == ${getState()}")
            return
        }

        when (trackType) {
            0 -> selectVideoTrackById(id) // video
            1 -> selectAudioTrackById(id) // audio
            2 -> selectTextTrackById(id) // text
            3 -> selectMetadataTrack(id) // metadata
        }
    }

    override fun l(l: ((AnalyticsEvent) -> Unit)?) {
        analyticsEventListener = l
    }

    override fun l0(): Map<Int, String> {
        return s0()?.o() ?: emptyMap()
    }

    /**
     * Loads a source from scratch. It resets state, releases the old player, picks a stream,
     * builds DRM and media sources, then creates and prepares a new player.
     */
    override fun l1(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        // A source with no stream groups is reported as a source error and nothing is changed.
        if (mediaStreamSource.B().isEmpty()) {
            n()?.invoke(PlayerEvent.Error(IllegalArgumentException("Source Error")))
            return
        }
        // Only a hard reset clears the first-frame flag and the cached timing. A soft restart
        // keeps the last position readable.
        if (reset) {
            firstFrameRendered = false
            cachedCurrentPosition = 0
            cachedDuration = 0
        }

        // Effects are captured before reset, which sets them to null, so they can be put back
        // afterwards.
        var latestAudioEffectParams: Set<AudioEffectParams>? = J()
        // A reset turns off the prepared flag, so position reads return cached values until READY.
        this.reset(reset)
        releaseExoPlayer()

        // When no stream can be selected, the method stops after the reset and release, leaving no
        // player.
        var selectedStream = selectedStreamOf(mediaStreamSource) ?: return

        Logger.error(TAG, "prepare : selectedStream #id = ${selectedStream.g()} #uri = ${selectedStream.l()} ")

        q(playbackParams)
        x1(selectedStream)
        setMediaStreamSource(mediaStreamSource)

        J0(Player.State.PREPARING)
        trackChangeHelper = trackChangeHelperOf(mediaStreamSource)

        val trackKey = mediaStreamSource.E()
        val bandwidthMeter = ExoUtils.a(playbackParams)
        val startPositionMs = mediaStreamSource.A()

        secureHlsDrm?.l()
        secureHlsDrm = null
        var drmSessionManager: DefaultDrmSessionManager? = null
        // A SECURE_VOD protection goes through the secure HLS helper, which may replace the
        // stream. Other protections go through a DRM session manager.
        val secureVodStream = selectedStream.e()?.firstOrNull {
            it.r() == ProtectionSystem.SECURE_VOD
        }

        if (secureVodStream != null) {
            SecureHlsDrm.b(context, selectedStream, secureVodStream.o())?.let {
                secureHlsDrm = it.first
                selectedStream = it.second
            }
        } else {
            val protections = selectedStream.e()?.filter {
                val system = it.r()
                system != null && MediaUtils.z(system)
            }
            if (protections != null && protections.isNotEmpty()) {
                val download = DownloadManager.z()[selectedStream.g()] as Download?
                val keySetId = download?.k?.keySetId
                drmSessionManager = DrmUtils.a(protections, keySetId)
                // No DRM session manager for the listed systems ends the load with an error,
                // before any player is built.
                if (drmSessionManager == null) {
                    val schemes = protections.map { it.r()?.scheme }
                    val message = "Unsupported Protections = ${schemes.joinToString(",")}"
                    Q0(IllegalStateException(message))
                    return
                }
            }
        }

        val dataSourceFactory = DataSourcesKt.c(context,
            mediaStreamSource,
            playbackParams,
            bandwidthMeter,
            selectedStream,
            trackKey, { trackIdFromMap }, secureHlsDrm, dataInterceptors)

        if (trackKey != null) {
            ZenteMexCache.c(trackKey)
        }

        var mediaSource = createMediaSource(mediaStreamSource,
            selectedStream,
            dataSourceFactory,
            drmSessionManager)

        val finalPlaybackParams: PlaybackParams
        // Only the low latency DASH source gets adjusted params and a real latency threshold.
        // Everywhere else, Long.MAX_VALUE turns off catch-up and leaves the mode name at
        // "normal-latency".
        liveLatencyThresholdMs = if (mediaSource is LowLatencyDashMediaSource) {
            finalPlaybackParams = PlaybackParamsKt.b(playbackParams)
            finalPlaybackParams.Q()
        } else {
            finalPlaybackParams = playbackParams
            Long.MAX_VALUE
        }

        val mediaTexts = mediaStreamSource.i()
        if (!mediaTexts.isNullOrEmpty()) {
            // Side-loaded text without a uri is skipped. The MIME type defaults to text/vtt.
            val textSources = mediaTexts.asSequence()
                .filter { it.x() != null }
                .map { mediaText ->
                    val textDataSourceFactory = DataSourcesKt.f(context, bandwidthMeter,
                        interceptors = dataInterceptors)
                    SingleSampleMediaSource.Factory(textDataSourceFactory)
                        .f(false)
                        .e(mediaText.r())
                        .b(MediaItem.Subtitle(mediaText.x()!!,
                            mediaText.u() ?: "text/vtt",
                            mediaText.s(),
                            4), // C.SELECTION_FLAG_AUTOSELECT
                            -9223372036854775807L) // C.TIME_UNSET
                }
                .toList()
            // Text tracks are merged beside the main source, so they share its timeline.
            mediaSource = MergingMediaSource(mediaSource, *textSources.toTypedArray())
        }

        if (reset) {
            PlayerKt.a(this, PlayerEvent.TimelineChanged(selectedStream, TAG))
        }
        dimension = MediaUtils.g(
            selectedStream,
            mediaStreamSource.h() ?: MediaDimension()
        )
        val latencyModeName = latencyModeName()
        if (selectedStream.s()) {
            m()?.invoke(
                AnalyticsEvent.LowLatencyStateUpdated(lowLatencyActive, 0, latencyModeName))
        }
        PlayerKt.a(this,
            PlayerEvent.LiveLatencyChanged(if (lowLatencyActive) liveLatencyMode else LiveLatencyMode.REDUCED_LATENCY, latencyModeName))
        // Concatenated sources never carry audio effects. Other sources keep earlier effects, or
        // fall back to the source's own.
        if (mediaStreamSource !is ConcatenatedMediaStreamSource) {
            if (latestAudioEffectParams == null) {
                latestAudioEffectParams = mediaStreamSource.s()?.let { setOf(it) }
            }
        } else {
            latestAudioEffectParams = null
        }

        t(latestAudioEffectParams)
        audioProcessorChain = AudioProcessorCompatKt.a(audioProcessors, J())?.also {
            it.j { playerEvent -> this.n()?.invoke(playerEvent) }
            it.l { analyticsEvent -> this.m()?.invoke(analyticsEvent) }
        }
        prepareInternal(source = mediaSource,
            playbackParams = finalPlaybackParams,
            audioSink = audioSink,
            audioEffectParams = J(),
            audioProcessorChain = audioProcessorChain, features = mediaStreamSource.g())
        // createPlayer has always just assigned exoPlayer through prepareInternal, so it is
        // non-null here.
        applyPlayerState(exoPlayer!!, startPositionMs)
    }

    override fun m(): ((AnalyticsEvent) -> Unit)? = analyticsEventListener

    override fun n(): ((PlayerEvent) -> Unit)? = playerEventListener

    override fun o1(eventTime: AnalyticsListener.EventTime, format: Format) {
        notifyDecoderInputFormatChanged(2, format)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        val listener = m() ?: return
        // Unknown discontinuity reasons map to 4.
        val discontinuityReason = when (reason) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 4
        }
        listener.invoke(AnalyticsEvent.PositionDiscontinuity(discontinuityReason))
    }

    override fun onRenderedFirstFrame() {
        handleRenderedFirstFrame()
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        Logger.error(TAG, "video-size=${width}x$height")
        handleVideoSizeChanged(
            width,
            height,
            unappliedRotationDegrees,
            pixelWidthHeightRatio
        )
    }

    override fun p(isLoading: Boolean) {
        n()?.invoke(PlayerEvent.LoadingChanged(isLoading))
    }

    override fun p0(
        presentationTimeUs: Long,
        releaseTimeNs: Long,
        format: Format,
        mediaFormat: MediaFormat?
    ) {
        multiViewFrameMetadataHandler.b(presentationTimeUs, releaseTimeNs, format)
    }

    open fun selectedStreamOf(mediaStreamSource: MediaStreamSource): MediaStream? {
        return if (!isLowLatencyDash(mediaStreamSource) && !isLowLatencyExoBaseDash(mediaStreamSource)) {
            val stream = mediaStreamSource.C()
            if (stream?.j()?.h() == true) {
                trackChangeStrategy = TrackChangeStrategy.HELPER
            }
            stream
        } else {
            findLowLatencyStream(mediaStreamSource)
        }
    }

    override fun q(o: PlaybackParams) {
        playbackParams = o
    }

    override fun r0(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
        val format = mediaLoadData.c ?: return
        Logger.error(TAG, "downstream-changed: ${format.width}x${format.height}, buffer-duration: ${eventTime.j}")
        val listener = m() ?: return
        val track = ExoPlayerCompat.l(format, mediaLoadData.b) ?: return
        listener.invoke(AnalyticsEvent.DownstreamChanged(track, mediaLoadData.f, mediaLoadData.g, eventTime.j))
    }

    override fun release() {
        Logger.error(TAG, "release:")
        reset()
        setMediaStreamSource(null)
        firstFrameRendered = false
        releaseExoPlayer()
        J0(Player.State.IDLE)
    }

    override fun s(): Float = speed

    override fun s0(): MediaStreamSource? = currentSource

    override fun seekTo(positionMs: Long) {
        Logger.error(TAG, "seekTo: positionMs = $positionMs")
        // Clamping needs a known duration. While preparing or idle, the requested position passes
        // through as given.
        var seekPosition = when (getState()) {
            Player.State.PLAYING,
            Player.State.PAUSED,
            Player.State.BUFFERING,
            Player.State.FINISHED -> if (getDuration() <= 0) positionMs else positionMs.coerceAtLeast(0).coerceAtMost(getDuration())
            else -> positionMs
        }
        // A seek to exactly the end while paused goes one second past the duration, presumably so
        // it lands on the end state.
        if (getState() == Player.State.PAUSED && positionMs == getDuration()) {
            seekPosition = getDuration() + 1_000
        }
        if (U()) {
            seekPending = true
            n()?.invoke(PlayerEvent.SeekStart(positionMs, getCurrentPosition()))
        }

        // Long.MAX_VALUE means the default position, the live edge, rather than a real time.
        if (positionMs == Long.MAX_VALUE) {
            exoPlayer?.v()
        } else {
            // With no player yet, the seek is stored and applied by applyPlayerState once a player
            // exists.
            exoPlayer?.seekTo(seekPosition) ?: run {
                pendingSeekPositionMs = seekPosition
            }
        }
    }

    override fun setPlayWhenReady(value: Boolean) {
        userPlayWhenReady = value
        // Before preparing, focus is not requested. 2 is used as a result that is not a denial.
        val focusResult = if (getState() != Player.State.IDLE) {
            audioFocusManager.n(value, getVolume(), getState())
        } else {
            2
        }
        // Playback may still go ahead without focus when the handler allows it, the player is
        // prepared and the user wants to play.
        val playWhenReadyByAudioFocus = focusResult != 0
            || (audioFocusHandler?.c() == true && U() && value)
        updatePlayWhenReady(
            playWhenReadyByAudioFocus = playWhenReadyByAudioFocus,
            playWhenReady = value,
            by = "playWhenReady(by user)"
        )
    }

    override fun setPlaybackSpeed(value: Float) {
        speed = value
        exoPlayer?.k(PlaybackParameters(value))
    }

    override fun setSurface(value: Surface?) {
        val oldSurface = videoSurface
        videoSurface = value
        Logger.error(TAG, "surface: $value <- $oldSurface")
        applyViewport(value != null)
        exoPlayer?.let {
            it.a(value)
            // On some devices the video renderer is turned off while there is no surface.
            if (WorkaroundKt.a()) {
                // disable the video renderer while there is no surface
                setExoTrackDisabled(2, value == null)
            }
        }
    }

    override fun setVolume(value: Float) {
        playerVolume = value
        exoPlayer?.setVolume(volumeMultiplier * value)
        // A volume change asks for focus again only when the handler asks for it, and only once
        // the player is past IDLE.
        if (getState() != Player.State.IDLE && audioFocusHandler?.e() == true) {
            updatePlayWhenReady(
                audioFocusManager.n(getPlayWhenReady(), value, getState()) != 0,
                by = "volume")
        }
    }

    override fun stop() {
        stopInternal(true)
    }

    override fun t(value: Set<AudioEffectParams>?) {
        audioEffectParams = value
        audioProcessorChain?.b(value)
    }

    override fun v(audioSessionId: Int) {
        Logger.error(TAG, " onAudioSessionIdChanged : audioSessionId = $audioSessionId")
        n()?.invoke(PlayerEvent.AudioSession(audioSessionId))
    }

    override fun w1(): Throwable? = playerError

    override fun x1(n: MediaStream?) {
        currentStream = n
    }

    override fun y0(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {
        m()?.invoke(AnalyticsEvent.UnhandledError(audioSinkError))
    }

    override fun z(trackType: Int, disabled: Boolean) {
        // The choice is kept even with no player, and is applied again by applyPlayerState after
        // the next load.
        trackDisabledMap[trackType] = disabled
        if (exoPlayer == null) {
            return
        }
        setExoTrackDisabled(ExoPlayerCompat.e(trackType), disabled)
        PlayerKt.a(this, PlayerEvent.TrackDisabled(disabled, trackType))
    }

    override fun J0(state: Player.State) {
        playerState = state
    }

    override fun U(): Boolean = prepared

    override fun v0(value: Boolean) {
        prepared = value
    }

    override fun getState(): Player.State = playerState

    class Factory @JvmOverloads constructor(
        private val context: Context,
        private val audioSink: AudioSink? = null,
        private val audioFocusHandler: AudioFocusHandler? = null,
        private val audioProcessorFactories: Array<AudioProcessorCompat.Factory>? = null,
        private val dataInterceptors: List<DataInterceptor>? = null,
        private val looper: Looper = Schedulers.h()
    ) : Player.Factory {
        /**
         * The application context is used so the player does not hold an Activity.
         */
        override fun a(): Player = OxePlayer(context.applicationContext,
            audioSink,
            audioFocusHandler,
            audioProcessorFactories,
            dataInterceptors,
            looper)

        /**
         * The source is ignored, and every call builds a new player.
         */
        override fun b(mediaStreamSource: MediaStreamSource?): Player = a()
    }

    companion object {
        private const val TAG = "OxePlayer"
        private const val DEBUG = false
    }
}
