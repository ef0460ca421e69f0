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
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaProjectionType
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.metadata.createPrivFrame
import com.naver.zentemex.metadata.UnknownMetadata
import com.naver.zentemex.multiview.MultiViewFrameMetadataHandler
import com.naver.zentemex.multiview.MultiViewFrameMetadataListener
import com.naver.zentemex.offline.DownloadManager
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.player.audio.AudioProcessorChain
import com.naver.zentemex.player.audio.AudioProcessorCompat
import com.naver.zentemex.player.audio.createProcessorChain
import com.naver.zentemex.player.exocompat.AudioSinkAdapter
import com.naver.zentemex.player.exocompat.createTrack
import com.naver.zentemex.player.exocompat.disableAdjustLivePlayback
import com.naver.zentemex.player.exocompat.stateName
import com.naver.zentemex.player.exocompat.toExoTrackType
import com.naver.zentemex.player.exocompat.toTrackType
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
import com.naver.zentemex.player.upstream.createDataSourceFactory
import com.naver.zentemex.player.upstream.createMediaSourceFactory
import com.naver.zentemex.scheduler.playerLooper
import com.naver.zentemex.scheduler.runDelayedMillis
import com.naver.zentemex.scheduler.runOnPlayerThread
import com.naver.zentemex.security.SecureHlsDrm
import com.naver.zentemex.utils.DrmUtils
import com.naver.zentemex.utils.toUri
import com.naver.zentemex.utils.Footprint
import com.naver.zentemex.utils.findStream
import com.naver.zentemex.utils.findStreamAndIndexById
import com.naver.zentemex.utils.isProtectionSystemSupported
import com.naver.zentemex.utils.resolveDimension

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import kotlin.properties.Delegates

/**
 * ExoPlayer 를 감싸는 ZenteMex 의 플레이어 구현체.
 */
open class ExoPlayer(
    private val context: Context,
    private val audioSink: AudioSink? = null,
    val audioFocusHandler: AudioFocusHandler? = null,
    private val audioProcessors: Array<AudioProcessorCompat.Factory>? = null,
    private val dataInterceptors: List<DataInterceptor>? = null,
    private val looper: Looper = playerLooper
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
    override var playerEventListener: ((PlayerEvent) -> Unit)? = null
    override var analyticsListener: ((AnalyticsEvent) -> Unit)? = null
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
                invokeEvent(PlayerEvent.Dimension(value))
            }
        }

    override var state: Player.State by Delegates.observable(Player.State.IDLE) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            playerEventListener?.invoke(PlayerEvent.StateChanged(newValue))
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

    override var playbackParams: PlaybackParams = defaultParams()

    private var prepared: Boolean by Delegates.observable(false) { _, _, _ ->
    }

    private var playerVolume = 1.0f
    private var trackChangeStrategy = TrackChangeStrategy.RESTART
    private var volumeMultiplier = 1.0f

    private val audioFocusOwner = object : AudioFocusOwner {
        override fun onFocusStateChanged(focusState: Int) {
            runOnPlayerThread {
                this@ExoPlayer.playerEventListener?.invoke(PlayerEvent.AudioFocusChange(focusState))
            }
        }

        override fun setVolumeMultiplier(multiplier: Float) {
            runOnPlayerThread {
                this@ExoPlayer.setVolumeMultiplier(multiplier)
            }
        }

        override fun setPlayWhenReady(value: Boolean) {
            runOnPlayerThread {
                updatePlayWhenReady(value, by = "AudioFocusOwner")
            }
        }
    }
    private var audioFocusManager = AudioFocusManager(context, audioFocusOwner, audioFocusHandler)

    var liveLatencyMode: LiveLatencyMode by Delegates.observable(LiveLatencyMode.REDUCED_LATENCY) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            invokeEvent(PlayerEvent.LiveLatencyChanged(newValue, latencyModeName()))
        }
    }

    private val disposables = CompositeDisposable()
    private var liveLatencyThresholdMs = Long.MAX_VALUE
    private val trackDisabledMap = LinkedHashMap<Int, Boolean>()

    private val multiViewFrameMetadataHandler = MultiViewFrameMetadataHandler { timeUs: Long, id: String ->
        multiViewFrameMetadataListener?.onMetadataReceived(timeUs, id)
    }

    private val hlsManifestListener = object : ManifestListener {
        override fun onManifestLoaded(uri: Uri, manifest: HlsPlaylist) {
            runOnPlayerThread {
                if (manifest is HlsMediaPlaylist) {
                    // A stuck playlist stops the player and is not stored, so the last good
                    // playlist stays the one used for comparison.
                    if (assertPlaylistStuck(manifest)) {
                        return@runOnPlayerThread
                    }
                    hlsMediaPlaylist = manifest
                }
                this@ExoPlayer.analyticsListener?.invoke(AnalyticsEvent.ManifestChanged(uri, manifest))
            }
        }
    }

    private val predicateLowLatency: (MediaStream) -> Boolean = { it.isLowLatency }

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
            playerEventListener?.invoke(PlayerEvent.RenderedFirstFrame())
            firstFrameRendered = true
        }
    }

    private fun handleTextOutput(cues: List<Cue>) {
        val text = cues.joinToString("\n") {
            it.text?.toString()?.replace("\n", "")?.trim() ?: ""
        }
        playerEventListener?.invoke(PlayerEvent.CueText(text))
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
        playerEventListener?.invoke(
            PlayerEvent.VideoSizeChanged(
                videoWidth!!,
                videoHeight!!,
                unappliedRotationDegrees,
                1.0f
            )
        )
    }

    private fun attachPlayerListeners(exo: SimpleExoPlayer) {
        exo.addListener(this)
        exo.addAnalyticsListener(this)

        if (mediaStreamSource?.dimension?.projectionType == MediaProjectionType.PROJECTION_MULTIVIEW) {
            exo.videoComponent?.setVideoFrameMetadataListener(this)
        }
    }

    private fun notifyTrackChanged(type: Int, id: String?) {
        playerEventListener?.invoke(PlayerEvent.TrackChanged(type, id))
    }

    private fun isLowLatencyExoBaseDash(mediaStreamSource: MediaStreamSource) =
        isUltraLowLatency(mediaStreamSource)
            && Feature.LOW_LATENCY_EXO_BASE_DASH in mediaStreamSource.features
            && liveLatencyMode == LiveLatencyMode.LOW_LATENCY

    private fun isLowLatencyDash(mediaStreamSource: MediaStreamSource) =
        isUltraLowLatency(mediaStreamSource)
            && Feature.LOW_LATENCY_DASH in mediaStreamSource.features
            && liveLatencyMode == LiveLatencyMode.LOW_LATENCY

    internal fun isUltraLowLatency(mediaStreamSource: MediaStreamSource): Boolean {
        return mediaStreamSource.isLive
            && Feature.ULTRA_LOW_LATENCY in mediaStreamSource.features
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
        if (state != Player.State.BUFFERING) {
            return newState
        }
        if (newState == Player.State.PLAYING || newState == Player.State.PAUSED) {
            // This is the first ready state after a catch-up seek. It ends the catch-up, counts it
            // and lets the state through.
            if (lowLatencyCatchingUp) {
                lowLatencyCatchingUp = false
                lowLatencyCatchUpCount++
                analyticsListener?.invoke(AnalyticsEvent.LowLatencyStateUpdated(true, lowLatencyCatchUpCount))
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
                        player.seekToDefaultPosition()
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
        Logger.debug(TAG, "prepareInternal: source=$source player=${this.exoPlayer}, features=$features")

        // Pending delayed jobs from the last player are cancelled before a new one is created.
        disposables.clear()
        val player = createPlayer(playbackParams, audioSink, audioProcessorChain, features)
        Logger.error(TAG, "prepareInternal player = $player")
        trackSelectionDelegate?.let { delegate ->
            val scaleFactor = if (features.contains(Feature.VIDEO_HW_DECODER)) 1.0f else 0.7f
            delegate.targetBitrate = playbackParams.initialBitrate.toInt()
            delegate.minResolution = playbackParams.minVideoHeight
            delegate.maxResolution = (playbackParams.maxVideoHeight * scaleFactor).toInt()
            delegate.maxBitrate = playbackParams.maxBitrate
            // The flag is set only when the value from initialBitrate is non-negative.
            delegate.passiveMode = playbackParams.initialBitrate >= 0 && playbackParams.passiveAdaptation
            delegate.strictBounds = playbackParams.fitToViewport
            delegate.audioTrickEnabled = playbackParams.reduceDataUsage
            delegate.switchTimeout = playbackParams.minDurationForSwitchToSteadyState
            delegate.allowTrickAudioIntoVideo = features.contains(Feature.TRICK_AUDIO_INTO_VIDEO)
            applyViewport()
            // Load control overrides are cleared right away unless the delegate is in its fixed
            // mode. In that mode clearing waits for the first frame.
            if (!delegate.passiveMode) {
                loadControlOverride?.reset()
            }
        }
        exoPlayer = player
        this.playbackParams = playbackParams.copy()

        audioEffects = audioEffectParams
        player.setMediaSource(source)
        player.prepare()
    }

    private fun applyPlayerState(player: SimpleExoPlayer, startPositionMs: Long) {
        player.setVolume(volume)
        player.setPlaybackParameters(PlaybackParameters(playbackSpeed))
        surface?.let {
            player.setVideoSurface(it)
        }

        val focusResult = audioFocusManager.requestAudioFocus(playWhenReady, volume, state)
        rebaseTrackDisabled(trackDisabledMap)
        // Playback starts only if the user asked for it and audio focus did not deny it. A focus
        // result of 0 means denied.
        player.setPlayWhenReady(playWhenReady && focusResult != 0)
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
            it.videoComponent?.clearVideoFrameMetadataListener(this)
            it.removeListener(this)
            it.removeAnalyticsListener(this)
        }

        audioSinkAdapter?.release()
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
        prepared = false
        audioFocusManager.release()
        secureHlsDrm?.release()
        secureHlsDrm = null

        trackChangeHelper?.reset()
        trackChangeHelper = null
        trackChangeStrategy = TrackChangeStrategy.RESTART
        audioProcessorChain = null
        disposables.clear()
        liveLatencyThresholdMs = Long.MAX_VALUE
        lowLatencyActive = false
        lowLatencyCatchingUp = false
        lowLatencyCatchUpCount = 0
        seekPending = false
        audioEffects = null
        if (hardReset) {
            dimension = null
            playlistStuckCheck = false
            hlsMediaPlaylist = null
            multiViewFrameMetadataListener = null
            multiViewFrameMetadataHandler.reset()
        }
    }

    /**
     * Restart params can swap the source through the error interceptor, turn on one stuck check,
     * and go back to the last position after the restart.
     */
    private fun applyRestartParams(restartParams: RestartParams?) {
        val lastPosition = if (restartParams != null) {
            if (restartParams.deniedFeatures.isNotEmpty()) {
                setMediaStreamSource(mediaStreamSource?.let { it.denylist(restartParams.deniedFeatures) })
            }
            val position = restartParams.positionMs
            playlistStuckCheck = restartParams.extras["ASSERT_PLAYLIST_STUCK"] == true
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

    internal fun selectAudioTrackById(id: String?) {
        val mss = mediaStreamSource
        if (mss == null || id == null) return
        Logger.error(TAG, "selectAudioTrack : id=$id")

        updateSelectedTrack(1, id)
        // An unknown id ends the call after the track map has already been updated, so no change
        // event is sent.
        val (selectedStream, targetGroupIndex) = findStreamAndIndexById(mss.streamSets, id) ?: return
        val preGroupIndex = mss.selectedIndex
        when (trackChangeStrategy) {
            TrackChangeStrategy.RESTART, TrackChangeStrategy.HELPER -> {
                // The same group is switched in place by the helper. Otherwise the source is
                // reloaded.
                if (targetGroupIndex == preGroupIndex) {
                    // trackChangeHelper is set in every load, so it is only null here if no load
                    // has happened yet.
                    val helper = checkNotNull(trackChangeHelper)
                    if (!helper.changeAudioTrack(selectedStream.track as AudioTrack)) {
                        Logger.error(TAG, "selectAudioTrack : ChangeAudioTrack failed")
                    }
                } else {
                    // Switching to another group is only allowed when both groups hold nothing but such streams.
                    val preGroupOnly = mss.streamSets[preGroupIndex].mediaStreams
                        .takeIf { it.isNotEmpty() }
                        ?.all { it.isPlayable } == true
                    if (!preGroupOnly) {
                        return
                    }
                    val targetGroupOnly = mss.streamSets[targetGroupIndex].mediaStreams
                        .takeIf { it.isNotEmpty() }
                        ?.all { it.isPlayable } == true
                    if (!targetGroupOnly) {
                        return
                    }
                    // The reload picks the first stream in the target group that passes track.isAdaptive,
                    // or the chosen stream if none does.
                    selectStreamInGroup(selectedStream, targetGroupIndex)
                }
            }
            else -> selectStreamInGroup(selectedStream, targetGroupIndex)
        }
        updateSelectedTrackGroup(targetGroupIndex)
        notifyTrackChanged(1, id)
    }

    private fun selectMetadataTrack(id: String?) {
        updateSelectedTrack(3, id)
        notifyTrackChanged(3, id)
    }

    private fun selectTextTrackById(id: String?) {
        updateSelectedTrack(2, id)
        id ?: return
        trackChangeHelper?.changeTextTrack(id)
        notifyTrackChanged(2, id)
    }

    internal fun selectVideoTrackById(id: String?) {
        Logger.error(TAG, "selectVideoTrack: id=$id")
        val mss = mediaStreamSource ?: return
        updateSelectedTrack(0, id)

        // A null id means automatic selection. The size cap is removed and the first group whose
        // streams all pass p() is loaded.
        if (id == null) {
            trackSelectionDelegate?.fixedResolution = 0
            val selectedStream = mss.streamSets.firstOrNull { set ->
                set.mediaStreams.all { it.isPlayable }
            }?.mediaStreams?.firstOrNull()
            if (selectedStream != null) {
                selectStream(selectedStream)
                findStreamAndIndexById(mss.streamSets, selectedStream.id)?.let {
                    updateSelectedTrackGroup(it.second)
                }
            }
        } else {
            val (selectedStream, targetGroupIndex) = findStreamAndIndexById(mss.streamSets, id) ?: run {
                Logger.error(TAG, "selectVideoTrack: no id matched")
                return
            }
            val preGroupIndex = mss.selectedIndex

            when (trackChangeStrategy) {
                TrackChangeStrategy.RESTART -> {
                    if (targetGroupIndex != preGroupIndex) {
                        Logger.error(TAG, "selectVideoTrack: change different group")
                        selectStreamInGroup(selectedStream, targetGroupIndex)
                    } else {
                        // With the RESTART strategy inside one group, the selection is only capped
                        // to the track's size, and 0 means no cap.
                        val maxSize = (selectedStream.track as? VideoTrack)?.resolution
                        if (maxSize != null && maxSize > 0) {
                            trackSelectionDelegate?.fixedResolution = maxSize
                        } else {
                            trackSelectionDelegate?.fixedResolution = 0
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
                        val trackId = selectedStream.track.bitrate
                        val maxSize = (selectedStream.track as? VideoTrack)?.resolution
                        val helper = checkNotNull(trackChangeHelper)
                        // If the helper cannot switch in place, the source is reloaded with the
                        // chosen stream.
                        if (!helper.changeVideoTrack(maxSize, trackId)) {
                            selectStream(selectedStream)
                        }
                    }
                }

                else -> selectStreamInGroup(selectedStream, targetGroupIndex)
            }
            updateSelectedTrackGroup(targetGroupIndex)
        }

        notifyTrackChanged(0, id)
    }

    private fun setExoTrackDisabled(exoTrackType: Int, disabled: Boolean) {
        val player = exoPlayer ?: return
        val trackSelector = trackSelector ?: return
        // Every renderer of the matching type is turned on or off. -1 matches none.
        for (tr in 0 until player.rendererCount) {
            if (exoTrackType != -1 && player.getRendererType(tr) == exoTrackType) {
                val parameters = trackSelector
                    .buildUponParameters()
                    .setRendererDisabled(tr, disabled)
                    .build()
                trackSelector.setParameters(parameters)
            }
        }
    }

    private fun setVolumeMultiplier(value: Float) {
        // The final volume is the user volume times the focus multiplier, for example 0.8 × 0.2 =
        // 0.16.
        if (volumeMultiplier == value) return
        volumeMultiplier = value
        exoPlayer?.setVolume(volume * value)
    }

    private fun applyPlaybackParams(params: PlaybackParams) {
        trackSelectionDelegate?.let { delegate ->
            if (delegate.maxBitrate != params.maxBitrate) {
                delegate.maxBitrate = if (params.maxBitrate > 0) params.maxBitrate else 0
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
    private fun applyViewport(hasSurface: Boolean = surface != null) {
        val delegate = trackSelectionDelegate ?: return
        if (hasSurface) {
            if (viewportWidth > 0 && viewportHeight > 0) {
                delegate.viewportWidth = viewportWidth
                delegate.viewportHeight = viewportHeight
            } else {
                val size = minOf(deviceSize.x, deviceSize.y)
                delegate.viewportWidth = size
                delegate.viewportHeight = size
            }
        } else {
            delegate.viewportWidth = -1
            delegate.viewportHeight = -1
        }
    }

    private fun trackChangeHelperOf(mediaStreamSource: MediaStreamSource): TrackChangeHelper {
        val selectedVideoTrack = mediaStreamSource.selectedTrackGroup[0]?.let { videoId ->
            findStream(mediaStreamSource.streamSets) { it.id == videoId }
        }?.track as? VideoTrack
        val maxSize = selectedVideoTrack?.resolution ?: 0
        val trackId = selectedVideoTrack?.bitrate ?: 0
        val selectedAudioTrack = mediaStreamSource.selectedTrackGroup[1]?.let { audioId ->
            findStream(mediaStreamSource.streamSets) { it.id == audioId }
        }?.track as? AudioTrack
        return TrackChangeHelper(maxSize, trackId, selectedAudioTrack)
    }

    private fun updatePlayWhenReady(
        playWhenReadyByAudioFocus: Boolean,
        playWhenReady: Boolean = this.playWhenReady,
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
        val diff = playlist.mediaSequence - lastPlaylist.mediaSequence
        // Stuck means the media sequence went backwards, or stayed the same while the list did not
        // newly end. For example, last seq=10 and current seq=10 with neither ended is stuck; last
        // seq=10 not ended and current seq=10 ended is not stuck.
        val isStuck = diff <= 0 && (diff != 0L || lastPlaylist.hasEndTag || !playlist.hasEndTag)

        val mediaSummary: (HlsMediaPlaylist) -> String = { "seq=${it.mediaSequence}, endList=${it.hasEndTag}" }
        if (isStuck) {
            Logger.error(
                TAG,
                "Playlist still stuck! curr= ${mediaSummary(playlist)}, last${mediaSummary(lastPlaylist)}")
            val uri = playlist.baseUri.toUri()
            handlePlayerError(
                ExoPlaybackException.createForSource(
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
        val source = mediaStreamSource ?: return
        val group = source.streamSets?.getOrNull(selectedGroupIndex)
        selectStream(group?.mediaStreams?.takeIf { it.size > 0 }?.firstOrNull { it.track.isAdaptive } ?: selectedStream)
    }

    // Reloads the source with the given stream and restores position and play state.
    private fun selectStream(mediaStream: MediaStream) {
        val currentPosition = currentPosition
        val state = this.state
        prepare(mediaStreamSource!!.copyWith(startStream = mediaStream), playbackParams, false)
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
        if (delegate != null && delegate.passiveMode) {
            disposables.add(
                3000L.runDelayedMillis {
                    Logger.debug(TAG, "change `TrackSelection` strategy, `ADAPTIVE`")
                    trackSelectionDelegate?.passiveMode = false
                    loadControlOverride?.reset()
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
        // catch-up. The exo-based branch leaves speed control to the ExoPlayer library.
        return if (isLowLatencyDash(mediaStreamSource)) {
            Logger.error(TAG, "createDashMediaSource : LowLatencyDashMediaSource")
            trackChangeStrategy = TrackChangeStrategy.DELEGATE
            lowLatencyActive = true
            LowLatencyDashMediaSource.Factory(dataSourceFactory)
                .setLivePresentationDelayMs(0L, true)
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(createMediaItem(
                    null,
                    selectedStream.uri,
                    true))
        } else if (isLowLatencyExoBaseDash(mediaStreamSource)) {
            Logger.error(TAG, "createDashMediaSource : DashMediaSource w LowLatencyConfiguration")
            DashMediaSource.Factory(dataSourceFactory)
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(
                    MediaItem.Builder()
                        .setUri(selectedStream.uri)
                        .setLiveTargetOffsetMs(0L) // target offset
                        .setLiveMinPlaybackSpeed(0.9f) // min playback speed
                        .setLiveMaxPlaybackSpeed(1.1f) // max playback speed
                        .build()
                )
        } else {
            Logger.error(TAG, "createDashMediaSource : DashMediaSource")
            val builder = DashMediaSource.Factory(dataSourceFactory)
                .setManifestParser(ExtendedDashParser())
                .setDrmSessionManager(drmSessionManager)
            val rawStream = mediaStreamSource.manifestResource?.streamMap?.get(selectedStream.uri.toString())
            val mediaItem = createMediaItem(mediaStreamSource.playerCacheKey,
                selectedStream.uri,
                mediaStreamSource.isLive,
                selectedStream.isLowLatency)
            // A prefetched VOD manifest is parsed in place to save a fetch. If parsing fails, it
            // falls back to loading from the media item.
            if (rawStream != null && !mediaStreamSource.isLive) {
                runCatching {
                    builder.createMediaSource(DashManifestParser().parse(selectedStream.uri, rawStream))
                }.getOrElse {
                    builder.createMediaSource(mediaItem)
                }
            } else {
                builder.createMediaSource(mediaItem)
            }
        }
    }

    private fun createLoadControlAndTrackSelection(
        playbackParams: PlaybackParams,
        trackSelectionDelegate: TrackSelectionDelegate
    ): Pair<LoadControl, ExoTrackSelection.Factory> {
        Logger.info(TAG, "create '${playbackParams.abrStrategy.name}' TrackSelection")
        // The ABR strategy (only BANDWIDTH) picks its factory through ExoPlayerTrackSelectionFactory.
        val createTrackSelection: () -> ExoTrackSelection.Factory =
            ExoPlayerTrackSelectionFactory(playbackParams, trackSelectionDelegate)
        return DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                playbackParams.minBufferMs,
                playbackParams.maxBufferMs,
                playbackParams.bufferForPlaybackMs,
                playbackParams.bufferForPlaybackAfterRebufferMs)
            .build() to createTrackSelection()
    }

    private fun createMediaItem(
        id: String?,
        uri: Uri,
        isLive: Boolean = false,
        enableAdjustLivePlayback: Boolean = false
    ): MediaItem {
        val builder = MediaItem.Builder().setUri(uri)
        if (isLive) {
            // Live items skip the compat adjustment only when the stream allows live playback
            // changes.
            if (!enableAdjustLivePlayback) {
                builder.disableAdjustLivePlayback()
            }
            return builder.build()
        }
        if (id.isNullOrEmpty()) {
            return builder.build()
        }
        // Downloaded content keeps its own media item, only the uri is replaced.
        return DownloadManager.downloads[id]
            ?.request?.toMediaItem()?.buildUpon()?.setUri(uri)?.build()
            ?: builder.build()
    }

    private fun createMediaSource(
        mediaStreamSource: MediaStreamSource,
        selectedStream: MediaStream,
        dataSourceFactory: DataSource.Factory,
        drmSessionManager: DefaultDrmSessionManager?
    ): MediaSource {
        return when (selectedStream.protocol) {
            MediaStreamProtocol.HLS -> {
                val playlistTrackerFactory: HlsPlaylistTracker.Factory = if (mediaStreamSource.isLive) {
                    // Only live HLS uses the extended tracker, so stuck checks and manifest events
                    // apply to live playback only.
                    LiveHlsPlaylistTracker.Factory(hlsManifestListener)
                } else {
                    DefaultHlsPlaylistTracker.FACTORY
                }
                HlsMediaSource.Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(mediaStreamSource.features.contains(Feature.CHUNKLESS_PREPARATION))
                    .setPlaylistTrackerFactory(playlistTrackerFactory)
                    .setDrmSessionManager(drmSessionManager)
                    .setPlaylistParserFactory(
                        ExtendedHlsPlaylistParserFactory(
                            mediaStreamSource.features,
                            if (playbackParams.reduceDataUsage && playbackParams.minVideoHeight > 0) {
                                // A resolution range is passed only when reduceDataUsage holds and the lower
                                // bound is positive.
                                IntRange(playbackParams.minVideoHeight, playbackParams.maxVideoHeight)
                            } else {
                                null
                            },
                            playbackParams.initialBitrate,
                            mediaStreamSource.startOffset.takeIf { it > 0 } ?: -1L
                        )
                    )
                    .createMediaSource(createMediaItem(mediaStreamSource.playerCacheKey,
                        selectedStream.uri,
                        mediaStreamSource.isLive,
                        selectedStream.isLowLatency))
            }
            MediaStreamProtocol.DASH -> createDashMediaSource(
                mediaStreamSource,
                selectedStream,
                dataSourceFactory,
                drmSessionManager
            )
            else ->
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(createMediaItem(mediaStreamSource.playerCacheKey,
                        selectedStream.uri,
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
        audioSinkAdapter?.release()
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
        val builder = selector.buildUponParameters()
            .setSelectUndeterminedTextLanguage(true)
            .setDisabledTextTrackSelectionFlags(1) // C.SELECTION_FLAG_DEFAULT
        selector.setParameters(builder.build())

        val adapter = audioSink?.let {
            AudioSinkAdapter().apply {
                // The caller's sink is wrapped in UndeadAudioSink before it is passed to the
                // adapter.
                sink = UndeadAudioSink(it)
            }
        }

        trackSelector = selector
        audioSinkAdapter = adapter
        this.features = features

        val renderersFactory = ExtendedRenderersFactory(context, adapter, audioProcessorChain, features).apply {
            setMediaCodecSelector(ExtendedMediaCodecSelector(features))
            setAllowedVideoJoiningTimeMs(playbackParams.allowedVideoJoiningTimeMs)
        }
        val player = SimpleExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(selector)
            .setLoadControl(override)
            .setLooper(looper)
            .build()
        // The chain gets the new player's looper from applicationLooper.
        audioProcessorChain?.looper = player.applicationLooper
        attachPlayerListeners(player)
        return player
    }

    private fun findLowLatencyStream(mediaStreamSource: MediaStreamSource): MediaStream? {
        return mediaStreamSource.streamSets
            .flatMap { it.mediaStreams }
            .firstOrNull { predicateLowLatency(it) }
    }

    private val trackIdFromMap: String?
        get() = trackNames[3]

    private fun isExoTrackDisabled(exoTrackType: Int): Boolean {
        val player = exoPlayer ?: return false
        val selector = trackSelector ?: return false
        if (exoTrackType == -1) {
            return false
        }
        for (tr in 0 until player.rendererCount) {
            if (exoTrackType != -1 && player.getRendererType(tr) == exoTrackType) {
                return selector.parameters.getRendererDisabled(tr)
            }
        }
        return false
    }

    private fun notifyDecoderInitialized(
        trackType: Int,
        decoderName: String,
        initializationDurationMs: Long
    ) {
        val source = mediaStreamSource
        if (source != null && source.features.contains(Feature.TRACE_PLAYBACK_START_TIME)) {
            if (Footprint.PLAYBACK_START_TIME.isStarted) {
                Footprint.PLAYBACK_START_TIME
                    .start("init decoder $decoderName",
                        Footprint.now() - initializationDurationMs)
                Footprint.PLAYBACK_START_TIME.finish("init decoder $decoderName")
            }
        }

        analyticsListener?.invoke(
            AnalyticsEvent.DecoderInitialized(
                toTrackType(trackType),
                decoderName,
                initializationDurationMs)
        )
    }

    private fun notifyDecoderInputFormatChanged(trackType: Int, format: Format) {
        analyticsListener?.invoke(
            AnalyticsEvent.DecoderInputFormatChanged(
                toTrackType(trackType),
                createTrack(format, trackType)
            )
        )
    }

    private fun handleMetadata(metadata: Metadata) {
        val items = ArrayList<com.naver.zentemex.metadata.Metadata>()
        for (i in 0 until metadata.length()) {
            val entry = metadata.get(i)
            val item = when (entry) {
                is PrivFrame -> {
                    val privateData = entry.privateData
                    if (privateData != null && privateData.isNotEmpty()) {
                        createPrivFrame(entry.owner, privateData)
                    } else {
                        null
                    }
                }
                is TextInformationFrame ->
                    com.naver.zentemex.metadata.TextInformationFrame(entry.id, entry.description, entry.value)
                is Id3Frame ->
                    com.naver.zentemex.metadata.Id3Frame(entry.id, entry, entry.toString().toByteArray(Charsets.UTF_8))
                is NmssTrack -> {
                    multiViewFrameMetadataHandler.onMetadata(entry)
                    null
                }
                else -> UnknownMetadata(
                    entry.wrappedMetadataFormat?.sampleMimeType ?: entry.javaClass.simpleName,
                    entry,
                    entry.toString().toByteArray(Charsets.UTF_8)
                )
            }
            if (item != null) {
                Logger.debug(TAG, "metadata: $item")
                items.add(item)
            }
        }
        if (items.isNotEmpty()) {
            playerEventListener?.invoke(PlayerEvent.Metadata(items))
        }
    }

    private fun handlePlayerError(playerError: ExoPlaybackException) {
        // When a secure HLS key helper is active, any IOException in the cause chain is reported
        // as a decryption failure with an invalid key, replacing the original error.
        val error = if (secureHlsDrm != null && playerError.any { it is IOException }) {
            ExoPlaybackException.createForSource(
                IOException(
                    MediaDrmException("Failed to decrypt stream. Invalid key provided")
                )
            )
        } else {
            playerError
        }
        reportError(error)
        playerEventListener?.invoke(PlayerEvent.Error(error))
    }

    private fun handlePlayerStateChanged(playbackState: Int, playWhenReady: Boolean) {
        Logger.error(TAG, "onPlayerStateChanged: playWhenReady = $playWhenReady, playbackState = ${playbackState.stateName}")
        val newState: Player.State? = when (playbackState) {
            1 -> { // STATE_IDLE
                videoWidth = null
                videoHeight = null
                // IDLE after the end is ignored, so FINISHED stays in place when the player stops.
                if (state != Player.State.FINISHED) Player.State.IDLE else null
            }
            2 -> { // STATE_BUFFERING
                // Repeated BUFFERING and buffering after the end are both ignored.
                if (state == Player.State.BUFFERING || state == Player.State.FINISHED) null else Player.State.BUFFERING
            }
            3 -> { // STATE_READY
                // Being ready is what marks the player as prepared, which opens up live position
                // and duration reads.
                prepared = true
                if (playWhenReady) Player.State.PLAYING else Player.State.PAUSED
            }
            4 -> { // STATE_ENDED
                if (state == Player.State.FINISHED) null else Player.State.FINISHED
            }
            else -> null
        }
        // A null state from either the mapping or the low latency check leaves the current state
        // as it is.
        val updatedState = newState?.let { resolveLowLatencyState(it) }
        if (updatedState != null) {
            state = updatedState
        }

        if (prepared) {
            cachedCurrentPosition = exoPlayer?.getCurrentPosition() ?: 0
            cachedDuration = exoPlayer?.getDuration() ?: 0
        }

        // The seek finishes at the first READY after a seek issued while prepared.
        if (playbackState == 3 && seekPending) {
            Logger.error(TAG, "seekFinished: currentPosition = ${currentPosition}")
            seekPending = false
            playerEventListener?.invoke(PlayerEvent.SeekFinished(currentPosition))
        }
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        val selector = trackSelector ?: return
        val helper = trackChangeHelper ?: return
        helper.updateTracks(selector, trackSelections) { bundle ->
            if (bundle.isEmpty || !bundle.isAdaptive) {
                trackChangeStrategy = TrackChangeStrategy.RESTART
            }
            if (trackChangeStrategy == TrackChangeStrategy.HELPER) {
                trackChangeHelper?.rebaseTracks()
            }
            invokeEvent(PlayerEvent.TrackUpdate(bundle))
        }
    }

    override fun onUpstreamDiscarded(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
        val format = mediaLoadData.trackFormat ?: return
        Logger.error(TAG, "upstream-discarded: ${format.width}x${format.height}, buffer-duration=${eventTime.totalBufferedDurationMs}")
    }

    override fun isTrackAvailable(trackType: Int): Boolean {
        return trackDisabledMap[trackType] ?: false
    }

    override fun onPlayerError(e: ExoPlaybackException) {
        handlePlayerError(e)
    }

    override val audioSessionId: Int?
        get() = videoHeight

    override fun onMetadata(metadata: Metadata) {
        handleMetadata(metadata)
    }

    override val videoTrackId: Int?
        get() = videoWidth

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        handlePlayerStateChanged(playbackState, playWhenReady)
    }

    override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
        analyticsListener?.invoke(AnalyticsEvent.BandwidthEstimate(totalLoadTimeMs, totalBytesLoaded, bitrateEstimate))
    }

    open fun restart(): Boolean {
        // A soft stop keeps the dimension, playlist, stuck check and multiview listener.
        stopInternal(false)

        val source = mediaStreamSource
        if (source != null) {
            prepare(source, playbackParams, false)
            return true
        }
        Logger.error(TAG, "sendAction: SOURCE_RESTART mediaStreamSource is null")
        return false
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        if (manifest is HlsManifest || manifest is DashManifest) {
            playerEventListener?.invoke(PlayerEvent.ManifestUpdate(manifest, reason.toTimelineChangeReason(),
                exoPlayer?.isCurrentWindowDynamic == true))
        }
    }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        analyticsListener?.invoke(AnalyticsEvent.DroppedVideoFrames(droppedFrames, elapsedMs))
    }

    open fun setMediaStreamSource(mediaStreamSource: MediaStreamSource?) {
        currentSource = mediaStreamSource
    }

    override fun reportError(p: Throwable?) {
        playerError = p
    }

    override val isLoading: Boolean
        get() = playingFlag

    override var isAudioMuted: Boolean = false
        set(value) {
            field = value
            exoPlayer?.setVolume(if (value) 0f else volumeMultiplier * volume)
        }

    override fun onLoadCanceled(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        analyticsListener?.invoke(AnalyticsEvent.LoadCanceled(eventTime.toMediaLoadEventInfo(loadEventInfo, mediaLoadData)))
    }

    override fun onCues(cues: List<Cue>) {
        handleTextOutput(cues)
    }

    override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        analyticsListener?.invoke(AnalyticsEvent.LoadStared(loadEventInfo.uri))
    }

    override val liveWindowStart: Long
        get() = duration

    // The core player has no time shift of its own; LivePlayer works it out.
    override val timeShift: Long
        get() = 0L

    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        Logger.debug(TAG, "load: `${loadEventInfo.uri}` bytes=${loadEventInfo.bytesLoaded}, buffer-duration: ${eventTime.totalBufferedDurationMs}")
        analyticsListener?.invoke(AnalyticsEvent.LoadCompleted(eventTime.toMediaLoadEventInfo(loadEventInfo, mediaLoadData)))
    }

    override val liveWindowEnd: Long
        get() = currentPosition

    override val contentPosition: Long
        get() = currentPosition

    override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationDurationMs: Long) {
        notifyDecoderInitialized(2, decoderName, initializationDurationMs)
    }

    override fun dispatchAction(action: Action) {
        when (action.name) {
            "RELEASE_AUDIO_FOCUS" -> {
                audioFocusManager.release()
                // The new manager has no handler, so focus is not requested again.
                audioFocusManager = AudioFocusManager(context, audioFocusOwner, null)
            }
            "DIMENSION_REQUIRE" -> {
                val baseDimension = mediaStreamSource?.dimension
                if (baseDimension != null) {
                    val newDimension = mediaStream?.let { resolveDimension(it, baseDimension) }
                    if (newDimension != null) {
                        // An unchanged dimension would not fire through the setter, so it is sent
                        // again directly.
                        if (dimension == newDimension) {
                            invokeEvent(PlayerEvent.Dimension(newDimension))
                        } else {
                            dimension = newDimension
                        }
                    }
                }
            }
            "SOURCE_RESTART" -> {
                applyRestartParams(action.userData as? RestartParams)
            }
            "LIVE_LATENCY_CHANGED" -> {
                (action.userData as? LiveLatencyMode)?.let { liveLatencyMode = it }
            }
            "PLAYBACK_PARAMS" -> {
                (action.userData as? PlaybackParams)?.let { applyPlaybackParams(it) }
            }
            "MULTIVIEW_FRAME_METADATA" -> {
                multiViewFrameMetadataListener = action.userData as? MultiViewFrameMetadataListener
            }
            "VIEWPORT_SIZE_CHANGED" -> {
                (action.userData as? Point)?.let {
                    viewportWidth = it.x
                    viewportHeight = it.y
                    applyViewport()
                }
            }
        }
    }

    override var mediaStream: MediaStream?
        get() = currentStream
        set(n) {
            currentStream = n
        }

    override val bufferedPosition: Long
        get() {
            return if (prepared) {
                exoPlayer?.getBufferedPosition() ?: 0
            } else {
                currentPosition
            }
        }

    /**
     * Position is read live only when prepared, and otherwise the last cached value is returned.
     * With a known duration it is clamped to [0, duration], so a duration of 30000 turns 30500
     * into 30000.
     */
    override val currentPosition: Long
        get() {
            if (prepared) {
                cachedCurrentPosition = if (duration > 0) {
                    exoPlayer?.getCurrentPosition()?.coerceAtLeast(0)?.coerceAtMost(duration) ?: 0
                } else {
                    exoPlayer?.getCurrentPosition()?.coerceAtLeast(0) ?: 0
                }
            }
            return cachedCurrentPosition
        }

    override val duration: Long
        get() {
            if (prepared) {
                cachedDuration = exoPlayer?.getDuration() ?: 0
            }
            return cachedDuration
        }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        playerEventListener?.invoke(PlayerEvent.SpeedChanged(playbackParameters.speed))
    }

    override fun onAudioDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationDurationMs: Long) {
        notifyDecoderInitialized(1, decoderName, initializationDurationMs)
    }

    override fun onAudioInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format) {
        notifyDecoderInputFormatChanged(1, format)
    }

    /**
     * Track changes are ignored with no source, before preparing or after the end.
     */
    override fun selectTrack(trackType: Int, id: String?) {
        if (mediaStreamSource == null || state == Player.State.IDLE || state == Player.State.FINISHED) {
            Logger.error(TAG, "selectTrack: mediaStreamSource = ${mediaStreamSource == null}, state == ${state}")
            return
        }

        when (trackType) {
            0 -> selectVideoTrackById(id) // video
            1 -> selectAudioTrackById(id) // audio
            2 -> selectTextTrackById(id) // text
            3 -> selectMetadataTrack(id) // metadata
        }
    }

    override val trackNames: Map<Int, String>
        get() {
            return mediaStreamSource?.selectedTrackGroup ?: emptyMap()
        }

    /**
     * Loads a source from scratch. It resets state, releases the old player, picks a stream,
     * builds DRM and media sources, then creates and prepares a new player.
     */
    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        // A source with no stream groups is reported as a source error and nothing is changed.
        if (mediaStreamSource.streamSets.isEmpty()) {
            playerEventListener?.invoke(PlayerEvent.Error(IllegalArgumentException("Source Error")))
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
        var latestAudioEffectParams: Set<AudioEffectParams>? = audioEffects
        // A reset turns off the prepared flag, so position reads return cached values until READY.
        this.reset(reset)
        releaseExoPlayer()

        // When no stream can be selected, the method stops after the reset and release, leaving no
        // player.
        var selectedStream = selectedStreamOf(mediaStreamSource) ?: return

        Logger.error(TAG, "prepare : selectedStream #id = ${selectedStream.id} #uri = ${selectedStream.uri} ")

        this.playbackParams = playbackParams
        mediaStream = selectedStream
        setMediaStreamSource(mediaStreamSource)

        state = Player.State.PREPARING
        trackChangeHelper = trackChangeHelperOf(mediaStreamSource)

        val trackKey = mediaStreamSource.playerCacheKey
        val bandwidthMeter = ExoUtils.createBandwidthMeter(playbackParams)
        val startPositionMs = mediaStreamSource.startPosition

        secureHlsDrm?.release()
        secureHlsDrm = null
        var drmSessionManager: DefaultDrmSessionManager? = null
        // A SECURE_VOD protection goes through the secure HLS helper, which may replace the
        // stream. Other protections go through a DRM session manager.
        val secureVodStream = selectedStream.protections?.firstOrNull {
            it.protectionSystem == ProtectionSystem.SECURE_VOD
        }

        if (secureVodStream != null) {
            SecureHlsDrm.createWithStream(context, selectedStream, secureVodStream.keyRequest)?.let {
                secureHlsDrm = it.first
                selectedStream = it.second
            }
        } else {
            val protections = selectedStream.protections?.filter {
                val system = it.protectionSystem
                system != null && isProtectionSystemSupported(system)
            }
            if (protections != null && protections.isNotEmpty()) {
                val download = DownloadManager.downloads[selectedStream.id]
                val keySetId = download?.request?.keySetId
                drmSessionManager = DrmUtils.createDefaultSessionManager(protections, keySetId)
                // No DRM session manager for the listed systems ends the load with an error,
                // before any player is built.
                if (drmSessionManager == null) {
                    val schemes = protections.map { it.protectionSystem?.scheme }
                    val message = "Unsupported Protections = ${schemes.joinToString(",")}"
                    handleError(IllegalStateException(message))
                    return
                }
            }
        }

        val dataSourceFactory = createMediaSourceFactory(context,
            mediaStreamSource,
            playbackParams,
            bandwidthMeter,
            selectedStream,
            trackKey, { trackIdFromMap }, secureHlsDrm, dataInterceptors)

        if (trackKey != null) {
            ZenteMexCache.cancelPreload(trackKey)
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
            finalPlaybackParams = withDefaults(playbackParams)
            finalPlaybackParams.maxDurationForCatchUpLiveLatency.toLong()
        } else {
            finalPlaybackParams = playbackParams
            Long.MAX_VALUE
        }

        val mediaTexts = mediaStreamSource.textTracks
        if (!mediaTexts.isNullOrEmpty()) {
            // Side-loaded text without a uri is skipped. The MIME type defaults to text/vtt.
            val textSources = mediaTexts.asSequence()
                .filter { it.uri != null }
                .map { mediaText ->
                    val textDataSourceFactory = createDataSourceFactory(context, bandwidthMeter,
                        dataInterceptors = dataInterceptors)
                    SingleSampleMediaSource.Factory(textDataSourceFactory)
                        .setTreatLoadErrorsAsEndOfStream(false)
                        .setTrackId(mediaText.id)
                        .createMediaSource(MediaItem.Subtitle(mediaText.uri!!,
                            mediaText.mimeType ?: "text/vtt",
                            mediaText.language,
                            4), // C.SELECTION_FLAG_AUTOSELECT
                            -9223372036854775807L) // C.TIME_UNSET
                }
                .toList()
            // Text tracks are merged beside the main source, so they share its timeline.
            mediaSource = MergingMediaSource(mediaSource, *textSources.toTypedArray())
        }

        if (reset) {
            invokeEvent(PlayerEvent.TimelineChanged(selectedStream, TAG))
        }
        dimension = resolveDimension(
            selectedStream,
            mediaStreamSource.dimension ?: MediaDimension()
        )
        val latencyModeName = latencyModeName()
        if (selectedStream.isLowLatency) {
            analyticsListener?.invoke(
                AnalyticsEvent.LowLatencyStateUpdated(lowLatencyActive, 0, latencyModeName))
        }
        invokeEvent(
            PlayerEvent.LiveLatencyChanged(if (lowLatencyActive) liveLatencyMode else LiveLatencyMode.REDUCED_LATENCY, latencyModeName))
        // Concatenated sources never carry audio effects. Other sources keep earlier effects, or
        // fall back to the source's own.
        if (mediaStreamSource !is ConcatenatedMediaStreamSource) {
            if (latestAudioEffectParams == null) {
                latestAudioEffectParams = mediaStreamSource.audioNormalizeParams?.let { setOf(it) }
            }
        } else {
            latestAudioEffectParams = null
        }

        audioEffects = latestAudioEffectParams
        audioProcessorChain = createProcessorChain(audioProcessors, audioEffects)?.also {
            it.playerEventListener = { playerEvent -> this.playerEventListener?.invoke(playerEvent) }
            it.analyticsEventListener = { analyticsEvent -> this.analyticsListener?.invoke(analyticsEvent) }
        }
        prepareInternal(source = mediaSource,
            playbackParams = finalPlaybackParams,
            audioSink = audioSink,
            audioEffectParams = audioEffects,
            audioProcessorChain = audioProcessorChain, features = mediaStreamSource.features)
        // createPlayer has always just assigned exoPlayer through prepareInternal, so it is
        // non-null here.
        applyPlayerState(exoPlayer!!, startPositionMs)
    }

    override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format) {
        notifyDecoderInputFormatChanged(2, format)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        val listener = analyticsListener ?: return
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

    override fun onIsLoadingChanged(isLoading: Boolean) {
        playerEventListener?.invoke(PlayerEvent.LoadingChanged(isLoading))
    }

    override fun onVideoFrameAboutToBeRendered(
        presentationTimeUs: Long,
        releaseTimeNs: Long,
        format: Format,
        mediaFormat: MediaFormat?
    ) {
        multiViewFrameMetadataHandler.dispatchFrame(presentationTimeUs, releaseTimeNs, format)
    }

    open fun selectedStreamOf(mediaStreamSource: MediaStreamSource): MediaStream? {
        return if (!isLowLatencyDash(mediaStreamSource) && !isLowLatencyExoBaseDash(mediaStreamSource)) {
            val stream = mediaStreamSource.startStream
            if (stream?.track?.isAdaptive == true) {
                trackChangeStrategy = TrackChangeStrategy.HELPER
            }
            stream
        } else {
            findLowLatencyStream(mediaStreamSource)
        }
    }

    override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
        val format = mediaLoadData.trackFormat ?: return
        Logger.error(TAG, "downstream-changed: ${format.width}x${format.height}, buffer-duration: ${eventTime.totalBufferedDurationMs}")
        val listener = analyticsListener ?: return
        val track = createTrack(format, mediaLoadData.trackType) ?: return
        listener.invoke(AnalyticsEvent.DownstreamChanged(track, mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs, eventTime.totalBufferedDurationMs))
    }

    override fun release() {
        Logger.error(TAG, "release:")
        reset()
        setMediaStreamSource(null)
        firstFrameRendered = false
        trackDisabledMap.clear()
        releaseExoPlayer()
        state = Player.State.IDLE
    }

    override val mediaStreamSource: MediaStreamSource?
        get() = currentSource

    override fun seekTo(positionMs: Long) {
        Logger.error(TAG, "seekTo: positionMs = $positionMs")
        // Clamping needs a known duration. While preparing or idle, the requested position passes
        // through as given.
        var seekPosition = when (state) {
            Player.State.PLAYING,
            Player.State.PAUSED,
            Player.State.BUFFERING,
            Player.State.FINISHED -> if (duration <= 0) positionMs else positionMs.coerceAtLeast(0).coerceAtMost(duration)
            else -> positionMs
        }
        // A seek to exactly the end while paused goes one second past the duration, presumably so
        // it lands on the end state.
        if (state == Player.State.PAUSED && positionMs == duration) {
            seekPosition = duration + 1_000
        }
        if (prepared) {
            seekPending = true
            playerEventListener?.invoke(PlayerEvent.SeekStart(positionMs, currentPosition))
        }

        // Long.MAX_VALUE means the default position, the live edge, rather than a real time.
        if (positionMs == Long.MAX_VALUE) {
            exoPlayer?.seekToDefaultPosition()
        } else {
            // With no player yet, the seek is stored and applied by applyPlayerState once a player
            // exists.
            exoPlayer?.seekTo(seekPosition) ?: run {
                pendingSeekPositionMs = seekPosition
            }
        }
    }

    override var playWhenReady: Boolean
        get() = userPlayWhenReady
        set(value) {
            userPlayWhenReady = value
            // Before preparing, focus is not requested. 2 is used as a result that is not a denial.
            val focusResult = if (state != Player.State.IDLE) {
                audioFocusManager.requestAudioFocus(value, volume, state)
            } else {
                2
            }
            // Playback may still go ahead without focus when the handler allows it, the player is
            // prepared and the user wants to play.
            val playWhenReadyByAudioFocus = focusResult != 0
                || (audioFocusHandler?.shouldPauseOnFocusLoss == true && prepared && value)
            updatePlayWhenReady(
                playWhenReadyByAudioFocus = playWhenReadyByAudioFocus,
                playWhenReady = value,
                by = "playWhenReady(by user)"
            )
        }

    override var playbackSpeed: Float = 1.0f
        set(value) {
            field = value
            exoPlayer?.setPlaybackParameters(PlaybackParameters(value))
        }

    override var surface: Surface?
        get() = videoSurface
        set(value) {
            val oldSurface = videoSurface
            videoSurface = value
            Logger.error(TAG, "surface: $value <- $oldSurface")
            applyViewport(value != null)
            exoPlayer?.let {
                it.setVideoSurface(value)
                // On some devices the video renderer is turned off while there is no surface.
                if (isApiBelow23) {
                    // disable the video renderer while there is no surface
                    setExoTrackDisabled(2, value == null)
                }
            }
        }

    override var volume: Float
        get() = playerVolume
        set(value) {
            playerVolume = value
            exoPlayer?.setVolume(if (isAudioMuted) 0f else volumeMultiplier * value)
            // A volume change asks for focus again only when the handler asks for it, and only once
            // the player is past IDLE.
            if (state != Player.State.IDLE && audioFocusHandler?.isFocusGranted == true) {
                updatePlayWhenReady(
                    audioFocusManager.requestAudioFocus(playWhenReady, value, state) != 0,
                    by = "volume")
            }
        }

    override fun stop() {
        stopInternal(true)
    }

    override var audioEffects: Set<AudioEffectParams>?
        get() = audioEffectParams
        set(value) {
            audioEffectParams = value
            audioProcessorChain?.setEffectParams(value)
        }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        Logger.error(TAG, " onAudioSessionIdChanged : audioSessionId = $audioSessionId")
        playerEventListener?.invoke(PlayerEvent.AudioSession(audioSessionId))
    }

    override var error: Throwable?
        get() = playerError
        set(p) {
            playerError = p
        }

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {
        analyticsListener?.invoke(AnalyticsEvent.UnhandledError(audioSinkError))
    }

    override fun setTrackDisabled(trackType: Int, disabled: Boolean) {
        // The choice is kept even with no player, and is applied again by applyPlayerState after
        // the next load.
        trackDisabledMap[trackType] = disabled
        if (exoPlayer == null) {
            return
        }
        setExoTrackDisabled(toExoTrackType(trackType), disabled)
        invokeEvent(PlayerEvent.TrackDisabled(disabled, trackType))
    }

    class Factory @JvmOverloads constructor(
        private val context: Context,
        private val audioSink: AudioSink? = null,
        private val audioFocusHandler: AudioFocusHandler? = null,
        private val audioProcessorFactories: Array<AudioProcessorCompat.Factory>? = null,
        private val dataInterceptors: List<DataInterceptor>? = null,
        private val looper: Looper = playerLooper
    ) : Player.Factory {
        /**
         * The application context is used so the player does not hold an Activity.
         */
        override fun createPlayer(): Player = ExoPlayer(context.applicationContext,
            audioSink,
            audioFocusHandler,
            audioProcessorFactories,
            dataInterceptors,
            looper)

        /**
         * The source is ignored, and every call builds a new player.
         */
        override fun createPlayerForSource(mediaStreamSource: MediaStreamSource?): Player = createPlayer()
    }

    companion object {
        private const val TAG = "ExoPlayer"
        private const val DEBUG = false
    }
}
