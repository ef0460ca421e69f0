package com.naver.zentemex.player

import android.net.Uri
import android.view.Surface
import com.naver.zentemex.Feature
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaDimensionType
import com.naver.zentemex.MediaProjectionType
import com.naver.zentemex.MediaStream
import com.naver.zentemex.isFeatureEnabled
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.bitrateForResolution
import com.naver.zentemex.utils.createSingleStreamSets
import com.naver.zentemex.utils.findStream
import com.naver.zentemex.utils.msToSeconds
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdErrorEvent.AdErrorListener
import com.naver.zentemex.videoadvertise.AdErrorType
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdEvent.AdEventListener
import com.naver.zentemex.videoadvertise.AdEvent.AdEventType
import com.naver.zentemex.videoadvertise.AdEventImpl
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.AdLoader.AdLoadedListener
import com.naver.zentemex.videoadvertise.AdLoader.PriorQuality
import com.naver.zentemex.videoadvertise.AdManager
import com.naver.zentemex.videoadvertise.AdRenderingSetting
import com.naver.zentemex.videoadvertise.AdRequest
import com.naver.zentemex.videoadvertise.AdsManagerLoadedEvent
import com.naver.zentemex.videoadvertise.onDisplayContainerChanged
import com.naver.zentemex.videoadvertise.player.ObservableContentPlayer
import com.naver.zentemex.videoadvertise.player.VideoAdPlayer
import com.naver.zentemex.videoadvertise.player.VideoAdPlayer.LoadParams
import com.naver.zentemex.videoadvertise.player.VideoAdPlayer.VideoAdPlayerCallback
import com.naver.zentemex.videoadvertise.player.VideoProgressUpdate
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.properties.Delegates
import com.naver.zentemex.scheduler.runDelayedMillis

/**
 * [Player] that plays the ads loaded by an [AdLoader] around the content of the wrapped player.
 */
class AdPlayer(
    private val contentPlayer: Player,
    private val media: Media,
    private val adLoader: AdLoader?,
    adDisplayContainer: AdDisplayContainer,
    adRenderingSetting: AdRenderingSetting?,
    initialVideoQuality: VideoTrack? = null
) : Player {

    companion object {
        const val LOG_TAG = "AdPlayer"

        const val FIND_AD_PLAYER_KEY = "FIND_AD_PLAYER"
    }

    class AdEventHandler(player: AdPlayer)
        : AdLoadedListener,
            AdEventListener,
            AdErrorListener {
        /**
         * The handler holds the player weakly so a listener registration left in the loader or ad
         * manager does not keep a released player alive; every callback returns early once the
         * reference is cleared.
         */
        private val playerRef: WeakReference<AdPlayer> = WeakReference(player)

        val errorListener: AdErrorListener = object : AdErrorListener {
            override fun onAdError(errorEvent: AdErrorEvent) {
                handleAdError(errorEvent)
            }
        }

        private fun handleAdError(adErrorEvent: AdErrorEvent) {
            // Stream-type ad errors are dropped here without logging or resuming content, so only
            // other error types trigger the fallback to content.
            if (adErrorEvent.adErrorType == AdErrorType.STREAM) {
                return
            }
            val player = playerRef.get() ?: return
            Logger.warn(
                    LOG_TAG, "adManagerErrorListener#onAdError: " +
                        "adErrorCode = ${adErrorEvent.adErrorCode}, " +
                        "message = ${adErrorEvent.message}", adErrorEvent)
            player.analyticsListener?.invoke(AnalyticsEvent.AdLoadError(adErrorEvent))
            // Any non-stream ad manager error gives up on the ad and starts content playback,
            // unless content is already playing.
            player.resumeContent()
        }

        override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
            val player = playerRef.get() ?: return
            val adManager = adsManagerLoadedEvent.adManager
            if (adManager != null) {
                player.setAdManagerInternal(adManager)
                player.adRenderingSetting?.let {
                    adManager.setRenderingSetting(it)
                }
                // The callback is cleared before it is invoked, so a second manager-loaded or
                // error event cannot run it twice.
                player.pendingCallback?.let {
                    player.pendingCallback = null
                    it()
                }
                val adContainer = adsManagerLoadedEvent.baseDisplayContainer as? AdDisplayContainer
                // The container used when the request was built may have been replaced through the
                // container-changed action while the request was in flight; the manager is moved
                // to the current one.
                if (adContainer != null && adContainer != player.adDisplayContainer) {
                    adManager.onDisplayContainerChanged(player.adDisplayContainer)
                }
            }
        }

        override fun onAdError(errorEvent: AdErrorEvent) {
            if (errorEvent.adErrorType == AdErrorType.STREAM) {
                return
            }
            Logger.warn(
                    LOG_TAG,
                    "onAdError: adErrorCode = ${errorEvent.adErrorCode}, message = ${errorEvent.message}",
                    errorEvent)
            val player = playerRef.get() ?: return
            player.analyticsListener?.invoke(AnalyticsEvent.AdLoadError(errorEvent))
            // A load error still runs the pending callback, so whoever called requestAds is
            // released whether or not ads arrived.
            player.pendingCallback?.let {
                player.pendingCallback = null
                it()
            }
        }

        fun clear() {
            playerRef.clear()
        }

        override fun onAdEvent(adEvent: AdEvent) {
            val player = playerRef.get() ?: return
            Logger.error(LOG_TAG, "adEvent type  : ${adEvent.type}")
            when (adEvent.type) {
                AdEventType.LOADED -> {
                    val phase = adEvent.parameters["adSchedulePhaseRoll"]

                    Logger.error(LOG_TAG, "LOADED $phase")
                    val adRenderingSetting = player.adRenderingSetting
                    val adManager = player.adManager
                    if (adRenderingSetting != null && adManager != null) {
                        adManager.setRenderingSetting(adRenderingSetting)
                    }
                    adManager?.start()
                }
                AdEventType.CONTENT_PAUSE_REQUESTED -> player.pauseContent()
                AdEventType.CONTENT_RESUME_REQUESTED -> player.resumeContent()
                AdEventType.ALL_ADS_COMPLETED -> {
                    Logger.error(LOG_TAG, "ALL ADS_COMPLETED")
                    // The manager is released and detached before the state becomes FINISHED, so
                    // later content FINISHED events take the branch that sets the state directly
                    // instead of calling play on the manager.
                    player.adManager?.release()
                    player.setAdManagerInternal(null)
                    player.state = Player.State.FINISHED
                }
                AdEventType.PROGRESS -> {
                    val progress = adEvent.parameters["adProgressTimeOffset"]
                    Logger.error(LOG_TAG, "PROGRESS $progress")
                }
                AdEventType.SKIPPED -> {
                    // Only the stored flag is set, without forwarding to the wrapped player or the
                    // manager.
                    player.playWhenReadyValue = true
                }
                else -> {
                }
            }
            // Every ad event is forwarded to the outer listener after it has been handled,
            // including types that fall into the empty branch.
            player.playerEventListener?.invoke(PlayerEvent.Ad(adEvent))
        }
    }

    private var pendingCallback: (() -> Unit)? = null
    private var playWhenReadyValue = false
    private var adDuration: Long = 0
    private var adEventHandler: AdEventHandler? = null
    private var adDisplayContainer: AdDisplayContainer? = adDisplayContainer
    private var adManager: AdManager? = null
    private var adPlaying = false
    private var contentPlaying = false
    private var savedAdPosition: Long = 0
    private var savedContentPosition: Long = 0
    private var selectedTrackMap: Map<Int, String>? = null
    private var adRenderingSetting: AdRenderingSetting? = adRenderingSetting
    private val adCallbacks = CopyOnWriteArraySet<VideoAdPlayerCallback>()
    private val contentCallbacks = CopyOnWriteArraySet<VideoAdPlayerCallback>()
    private val disposables = CompositeDisposable()
    private val trackDisabledMap = ConcurrentHashMap<Int, Boolean>()

    private var pendingSeekPosition: Long = 0

    /**
     * Player callbacks go to the content-side set while an ad is loaded and to the ad-side set
     * otherwise, so every state change below reaches only the set matching the current playback
     * phase.
     */
    private val activeCallbacks
        get() = if (isLoading) contentCallbacks else adCallbacks

    /**
     * Each change of the selected video track is passed on to the loader as the preferred ad
     * quality.
     */
    private var videoTrack: VideoTrack? by Delegates.observable(initialVideoQuality) { _, _, new ->
        updateVideoQuality(new)
    }

    /**
     * Listeners are notified only on a real transition; assigning the current state again emits
     * nothing.
     */
    override var state: Player.State by Delegates.observable(Player.State.IDLE) { _, old, new ->
        if (old != new) {
            Logger.error(LOG_TAG, "stateChanged: oldState = $old newState = $new")
            playerEventListener?.invoke(PlayerEvent.StateChanged(new))
        }
    }
    override var playbackParams: PlaybackParams = defaultParams()
    override var playbackSpeed: Float = 1f
        set(value) {
            field = value
            // While an ad is loaded the value is only stored; playContent applies it to the
            // wrapped player when content starts again.
            if (!isLoading) contentPlayer.playbackSpeed = value
        }
    override var audioEffects: Set<AudioEffectParams>? = null
        set(value) {
            field = value
            // Same deferral as playbackSpeed: ads are played with effects cleared, and the stored
            // value is restored in playContent.
            if (!isLoading) contentPlayer.audioEffects = value
        }
    override var volume: Float = 1f
        set(value) {
            field = value
            contentPlayer.volume = value
            adLoader?.setAdsEnabled(value == 0f)
        }

    override var playWhenReady: Boolean
        get() = playWhenReadyValue
        set(value) {
            playWhenReadyValue = value
            if (state == Player.State.IDLE) {
                Logger.error(LOG_TAG, "playWhenReady=$playWhenReady on state = IDLE")
            }
            if (value) {
                resumeAd()
            } else {
                pauseAd()
            }
        }
    override var playerEventListener: ((PlayerEvent) -> Unit)? = null
    override var analyticsListener: ((AnalyticsEvent) -> Unit)?
        get() = contentPlayer.analyticsListener
        set(value) {
            contentPlayer.analyticsListener = value
        }
    override var surface: Surface?
        get() = contentPlayer.surface
        set(value) {
            contentPlayer.surface = value
        }
    override var mediaStream: MediaStream?
        get() = contentPlayer.mediaStream
        set(value) {
            contentPlayer.mediaStream = value
        }

    override val isLoading: Boolean
        get() = adPlaying

    val isPrepared: Boolean
        get() = contentPlayer.state.isPrepared

    override val liveWindowStart: Long
        get() = adDuration

    /**
     * During an ad the wrapped player is positioned in the ad, so the content position saved
     * before the ad is reported instead.
     */
    override val liveWindowEnd: Long
        get() = if (isLoading) savedContentPosition else currentPosition

    override val audioSessionId: Int?
        get() = contentPlayer.audioSessionId

    override val bufferedPosition: Long
        get() = contentPlayer.bufferedPosition

    override val contentPosition: Long
        get() = contentPlayer.contentPosition

    override val currentPosition: Long
        get() = contentPlayer.currentPosition

    override val duration: Long
        get() = contentPlayer.duration

    override val timeShift: Long
        get() = contentPlayer.timeShift

    override val videoTrackId: Int?
        get() = contentPlayer.videoTrackId

    override val trackNames: Map<Int, String>
        get() = contentPlayer.trackNames

    override val mediaStreamSource: MediaStreamSource?
        get() = contentPlayer.mediaStreamSource

    override var error: Throwable?
        get() = contentPlayer.error
        set(value) {
            contentPlayer.error = value
        }

    init {
        Logger.error(LOG_TAG, "init: $this")
        contentPlayer.playerEventListener = {
            handlePlayerEvent(it)
        }
    }

    fun requestAds(callback: () -> Unit) {
        pendingCallback = callback
        // Ad initialisation is posted with a short delay rather than run inline, and the task is
        // kept in the disposables so release can dispose it.
        disposables += 5.runDelayedMillis() {
            initAds()
        }
    }

    private fun initAds() {
        val container = adDisplayContainer
        if (container == null) {
            Logger.error(LOG_TAG, "initAds : adDisplayContainer is null")
            return
        }
        if (adLoader != null) {
            Logger.error(LOG_TAG, "initAds: ${adLoader::class.java.simpleName}")
            adLoader.setAdsEnabled(volume == 0f)
            updateVideoQuality(videoTrack)
            AdEventHandler(this).also { handler ->
                adLoader.addAdErrorListener(handler)
                adLoader.removeAdLoadedListener(handler)
                // The handler is stored before the manager arrives so setAdManagerInternal can
                // attach it to the manager as soon as one is set.
                this.adEventHandler = handler
            }
            val adRequest = AdRequest(
                    adTagUri = media.adRequest?.adTagUri,
                    adResponse = media.adRequest?.adResponse,
                    adUnitParams = media.adRequest?.adUnitParams,
                    adInfo = media.adRequest?.adInfo,
                    initialAdPositionMs = media.adRequest?.initialAdPositionMs ?: 0,
                    contentDurationMs = media.durationInMsec,
                    adDisplayContainer = container,
                    videoAdPlayer = VideoAdPlayerImpl(),
                    contentProgressProvider = ObservableContentPlayerImpl()
            )
            adLoader.requestAds(adRequest)
        }
    }

    private fun handlePlayerEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.RenderedFirstFrame -> {
                activeCallbacks.forEach {
                    it.onResume()
                }
                playerEventListener?.invoke(event)
            }
            is PlayerEvent.Error -> {
                // The phase is captured before the callbacks run, because callbacks may switch
                // between ad and content playback.
                val isContent = !isLoading
                activeCallbacks.forEach {
                    it.onError(event.throwable)
                }
                // Errors during an ad are reported only to the ad callbacks and are not forwarded
                // to the outer listener.
                if (isContent) {
                    playerEventListener?.invoke(event)
                }
            }
            is PlayerEvent.StateChanged -> {
                when (event.state) {
                    Player.State.PREPARING -> {
                        state = Player.State.PREPARING
                        activeCallbacks.forEach {
                            it.onStop()
                        }
                    }
                    Player.State.PAUSED -> {
                        state = Player.State.PAUSED
                        activeCallbacks.forEach {
                            it.onPause()
                        }
                    }
                    Player.State.PLAYING -> {
                        state = Player.State.PLAYING
                        activeCallbacks.forEach {
                            it.onPlay()
                        }
                        if (!isLoading) {
                            // While content plays, the content duration is stored as the ad
                            // duration that liveWindowStart reports.
                            setAdDuration(duration)
                        }
                    }
                    Player.State.BUFFERING -> {
                        state = Player.State.BUFFERING
                        activeCallbacks.forEach {
                            it.onEnded()
                        }
                    }
                    Player.State.FINISHED -> {
                        val isContent = !isLoading
                        activeCallbacks.forEach {
                            it.onBuffering()
                        }
                        if (isContent) {
                            // At the end of content a present manager is asked to play, which lets
                            // it run ads scheduled after the content; without a manager the outer
                            // player finishes.
                            adManager?.play() ?: run {
                                state = Player.State.FINISHED
                            }
                        }
                    }
                    else -> {
                        // ignored
                    }
                }
            }
            is PlayerEvent.SeekStart -> {
                if (!isLoading) {
                    // Content seeks are passed to the ad manager so it can schedule ads at the new
                    // position.
                    adManager?.seekTo(event.position)
                }
                playerEventListener?.invoke(event)
            }
            else -> {
                playerEventListener?.invoke(event)
            }
        }
    }

    override fun isTrackAvailable(trackType: Int): Boolean {
        // Track types never set through setTrackDisabled report false.
        return trackDisabledMap[trackType] ?: false
    }

    override fun dispatchAction(action: Action) {
        Logger.error(LOG_TAG, "sendAction: action=${action.name}")
        when (action.name) {
            "AD_RENDER_SETTING_CHANGED" -> {
                updateRenderingSetting(action.userData as? AdRenderingSetting)
                // Ad-specific actions return early and are not forwarded to the wrapped player;
                // host lifecycle actions fall through and reach it as well.
                return
            }
            "AD_CONTAINER_CHANGED" -> {
                updateAdDisplayContainer(action.userData as? AdDisplayContainer)
                return
            }
            "LIFECYCLE_PAUSED" -> {
                adManager?.dispatchEvent(AdEventImpl(AdEvent.AdEventType.HOST_PAUSED))
            }
            "LIFECYCLE_RESUMED" -> {
                adManager?.dispatchEvent(AdEventImpl(AdEvent.AdEventType.HOST_RESUMED))
            }
            "SUSPENDED" -> {
                adManager?.dispatchEvent(AdEventImpl(AdEvent.AdEventType.HOST_SUSPENDED, adMeta = action.userData))
            }
            "RESTORED" -> {
                adManager?.dispatchEvent(AdEventImpl(AdEvent.AdEventType.HOST_RESTORED, adMeta = action.userData))
            }
            "SEND_AD_EVENT" -> {
                when (val data = action.userData) {
                    is AdEvent -> {
                        adManager?.dispatchEvent(data)
                    }
                    is AdEventType -> {
                        adManager?.dispatchEvent(AdEventImpl(data))
                    }
                    else -> {
                        // ignored
                    }
                }
                return
            }
        }
        contentPlayer.dispatchAction(action)
    }

    /**
     * Select the track
     *
     * @param trackType Type of track
     * @param id Id of track
     */
    override fun selectTrack(trackType: Int, id: String?) {
        Logger.error(LOG_TAG, "selectTrack: trackType=$trackType, id=$id")
        // Track type 0 is handled as video here: the matching stream's track becomes the preferred
        // ad quality before the selection is forwarded.
        if (trackType == 0) {
            val adaptationSet = mediaStreamSource?.streamSets
            val mediaStream = adaptationSet?.let { stream ->
                findStream(stream) {
                    it.track.id == id
                }
            }
            if (mediaStream != null) {
                videoTrack = mediaStream.track as? VideoTrack
            }
        }
        contentPlayer.selectTrack(trackType, id)
    }

    override fun prepare(
            mediaStreamSource: MediaStreamSource,
            playbackParams: PlaybackParams,
            reset: Boolean,
    ) {
        Logger.error(LOG_TAG, "prepare:")
        selectedTrackMap = mediaStreamSource.selectedTrackGroup
        // Key 0 of the selected track group is read as the video stream id; with no entry the
        // video track becomes null.
        val videoStreamId = mediaStreamSource.selectedTrackGroup[0]
        val mediaStream = videoStreamId?.let { streamId ->
            findStream(mediaStreamSource.streamSets) {
                it.trackId == streamId
            }
        }
        videoTrack = mediaStream?.track as? VideoTrack
        this.playbackParams = playbackParams
        // With a manager present, preparing starts the ad flow instead of content; content then
        // starts through the content-resume request or an ad error.
        if (adManager != null) {
            adManager?.init()
        } else {
            playContent()
        }
    }

    override fun getExtra(key: String): Any? {
        return when (key) {
            "PLAYER.EXTRA.AD_INFO" -> {
                adManager?.getAdInfo()
            }
            FIND_AD_PLAYER_KEY -> {
                this
            }
            else -> {
                contentPlayer.getExtra(key)
            }
        }
    }

    override fun release() {
        Logger.error(LOG_TAG, "release:")
        releaseAds()
        // The listener is detached before release so events emitted while the wrapped player shuts
        // down are not handled here.
        contentPlayer.playerEventListener = null
        contentPlayer.release()
    }

    override fun seekTo(positionMs: Long) {
        Logger.error(LOG_TAG, "seekTo: positionMs=$positionMs")
        // Seeks during an ad or before preparation are stored and applied by restorePosition the
        // next time content starts, unless a saved content position takes precedence.
        if (!isLoading && state != Player.State.IDLE) {
            contentPlayer.seekTo(positionMs)
        } else {
            pendingSeekPosition = positionMs
        }
    }

    override fun stop() {
        Logger.error(LOG_TAG, "stop:")
        if (adManager != null && isLoading) {
            adManager?.stop()
        } else {
            contentPlayer.stop()
        }
    }

    override fun setTrackDisabled(trackType: Int, disabled: Boolean) {
        // The value is always recorded so playContent can reapply it after an ad; during an ad it
        // is not forwarded.
        trackDisabledMap[trackType] = disabled
        if (isLoading) {
            return
        }
        contentPlayer.setTrackDisabled(trackType, disabled)
    }

    override var isAudioMuted: Boolean
        get() = contentPlayer.isAudioMuted
        set(value) {
            contentPlayer.isAudioMuted = value
        }

    override fun setFactory(factory: Player.Factory?) {
        contentPlayer.setFactory(factory)
    }

    override fun reportError(e: Throwable?) {
        contentPlayer.reportError(e)
    }

    inner class ObservableContentPlayerImpl : ObservableContentPlayer {
        override fun addCallback(callback: VideoAdPlayerCallback) {
            adCallbacks.add(callback)
        }

        override fun removeCallback(callback: VideoAdPlayerCallback) {
            adCallbacks.remove(callback)
        }

        override val contentProgress: VideoProgressUpdate
            get() {
            // Content progress is reported only while content is active with a known duration and
            // a state other than idle or finished; otherwise it is unset.
            return if (!isLoading && contentPlayer.duration > 0 &&
                    contentPlayer.state != Player.State.IDLE &&
                    contentPlayer.state != Player.State.FINISHED
            ) {
                if (contentPlayer.state.isPrepared) {
                    VideoProgressUpdate(
                        contentPlayer.currentPosition,
                        contentPlayer.bufferedPosition,
                        contentPlayer.duration
                    )
                } else {
                    VideoProgressUpdate.UNSET
                }
            } else {
                VideoProgressUpdate.UNSET
            }
        }
    }

    inner class VideoAdPlayerImpl : VideoAdPlayer {

        override fun addCallback(videoAdPlayerCallback: VideoAdPlayerCallback) {
            contentCallbacks.add(videoAdPlayerCallback)
        }

        override fun removeCallback(videoAdPlayerCallback: VideoAdPlayerCallback) {
            contentCallbacks.remove(videoAdPlayerCallback)
        }

        override fun loadUrl(url: String, params: LoadParams) {
            Logger.error(LOG_TAG, "loadAd:")
            val normalizeParams = toAudioNormalizeParams(params)
            if (!isLoading) {
                setAdPlayingState(true)
            }
            contentPlaying = false
            // VR ads use a normal dimension with equirectangular projection; all other ads use the
            // default dimension.
            val dimension = if (params.isVrContent) {
                MediaDimension(
                    MediaDimensionType.DIMENSION_NORMAL,
                    MediaProjectionType.PROJECTION_EQUIRECTANGULAR
                )
            } else {
                MediaDimension()
            }
            val playbackUri = Uri.parse(url)
            // The ad stream gets a fixed track id with resolution 0 and no codecs, since only the
            // URL of the ad is known here.
            val videoTrack = VideoTrack("video_ad", resolution = 0, codecs = "")
            val stream = MediaStream(playbackUri, videoTrack)
            // Loudness normalisation for the ad is applied only when the audio processor feature
            // is enabled for the content media.
            val adNormalizeParams = if (isFeatureEnabled(Feature.GAUDIO_AUDIO_PROCESSOR, media.features)) {
                normalizeParams
            } else {
                null
            }
            val streamSets = createSingleStreamSets(stream)
            val adMedia = Media(
                streamSets,
                isAd = true,
                dimension = dimension,
                audioNormalizeParams = adNormalizeParams
            )
            // Effects and speed are reset so the ad plays unmodified; both are restored from the
            // stored values in playContent.
            contentPlayer.audioEffects = null
            setupStream(adMedia, null, playbackParams)
            contentPlayer.playbackSpeed = 1f
        }

        override fun play() {
            Logger.error(LOG_TAG, "playAd:")
            contentPlayer.playWhenReady = true
            playWhenReadyValue = true
        }

        override fun pause() {
            Logger.error(LOG_TAG, "pauseAd:")
            if (!isLoading) {
                return
            }
            contentPlayer.playWhenReady = false
        }

        override fun resume() {
            Logger.error(LOG_TAG, "resumeAd:")
            if (!isLoading) {
                return
            }
            contentPlayer.playWhenReady = true
        }

        override fun stop() {
            Logger.error(LOG_TAG, "stopAd:")
            if (!isLoading) {
                return
            }
            if (contentPlayer.state != Player.State.FINISHED) {
                contentPlayer.stop()
            }
            setAdPlayingState(false)
        }

        override val videoProgress: VideoProgressUpdate
            get() {
            // A duration of zero or less means the ad stream is not ready, so progress is unset
            // rather than reported as position 0.
            return if (!isLoading || contentPlayer.duration <= 0) {
                VideoProgressUpdate.UNSET
            } else if (contentPlayer.state.isPrepared) {
                VideoProgressUpdate(
                    contentPlayer.currentPosition,
                    contentPlayer.bufferedPosition,
                    contentPlayer.duration
                )
            } else {
                VideoProgressUpdate.UNSET
            }
        }

        override fun seekTo(positionMs: Long) {
            if (!isLoading) {
                return
            }
            contentPlayer.seekTo(positionMs)
        }
    }

    private fun pauseAd() {
        Logger.error(LOG_TAG, "pause : state - $state")
        adManager?.pause()
        contentPlayer.playWhenReady = false
    }

    /**
     * 컨텐츠 일시정지
     */
    private fun pauseContent() {
        Logger.error(LOG_TAG, "pauseContent:")
        if (contentPlayer.mediaStreamSource != null) {
            // The content track selection is captured before stopping so playContent can prepare
            // the same tracks again after the ad.
            selectedTrackMap = contentPlayer.mediaStreamSource?.selectedTrackGroup
        }
        savePosition()
        contentPlayer.stop()
    }

    private fun playContent() {
        Logger.error(LOG_TAG, "playContent:")
        setAdPlayingState(false)
        contentPlaying = true
        contentPlayer.audioEffects = audioEffects

        // The stream is prepared before the position is restored, since restorePosition seeks the
        // newly prepared source.
        setupStream(media, selectedTrackMap, playbackParams)
        restorePosition()

        contentPlayer.playbackSpeed = playbackSpeed
        // Tracks disabled during the ad are reapplied to the newly prepared content.
        contentPlayer.rebaseTrackDisabled(trackDisabledMap)
        contentPlayer.playWhenReady = playWhenReady
    }

    private fun releaseAds() {
        contentCallbacks.clear()
        disposables.clear()
        setAdPlayingState(false)
        contentPlaying = false
        setAdDuration(0)
        adManager?.release()
        setAdManagerInternal(null)
        this.adEventHandler?.let {
            adLoader?.removeAdErrorListener(it)
            adLoader?.addAdLoadedListener(it)
        }
        adEventHandler?.clear()
        adEventHandler = null
        selectedTrackMap = null
        trackDisabledMap.clear()
    }

    /**
     * Resume 컨텐츠 위치
     */
    private fun restorePosition() {
        Logger.error(LOG_TAG, "restorePosition: ")
        if (isLoading) {
            // A saved position of 0 is treated as none, so playback starting at 0 needs no seek.
            if (savedAdPosition > 0) {
                Logger.error(LOG_TAG, "restorePosition: seekAdPosition $savedAdPosition")
                contentPlayer.seekTo(savedAdPosition)
                savedAdPosition = 0
            }
        } else {
            // A saved content position wins over a pending seek, and each value is reset to 0
            // after use so it is applied only once.
            if (savedContentPosition > 0) {
                Logger.error(LOG_TAG, "restorePosition: savedContentPosition $savedContentPosition")
                contentPlayer.seekTo(savedContentPosition)
                savedContentPosition = 0
            } else if (pendingSeekPosition > 0) {
                Logger.error(LOG_TAG, "restorePosition: savedContentPosition $pendingSeekPosition")
                contentPlayer.seekTo(pendingSeekPosition)
                pendingSeekPosition = 0
            }
        }
    }

    private fun resumeAd() {
        Logger.error(LOG_TAG, "resume : state - $state")
        adManager?.resume()
        contentPlayer.playWhenReady = true
    }

    /**
     * 컨텐츠 Play
     */
    private fun resumeContent() {
        Logger.error(
                LOG_TAG, "resumeContent: playingContent? $contentPlaying, " +
                "state=${contentPlayer.state}"
        )
        // Guards against preparing the content again when several resume signals arrive, for
        // example an error after a resume request.
        if (contentPlaying) {
            return
        }
        playContent()
    }

    /**
     * 현재 재생 위치 저장
     */
    private fun savePosition() {
        Logger.error(LOG_TAG, "savePosition: currentPosition = $currentPosition")
        // A position saved during an ad goes to the ad slot and one saved during content to the
        // content slot; restorePosition reads the slot matching the phase.
        if (isLoading) {
            savedAdPosition = currentPosition
        } else {
            savedContentPosition = currentPosition
        }
    }

    private fun setAdManagerInternal(value: AdManager?) {
        // Listeners are moved from the old manager to the new one so events from a replaced or
        // released manager no longer reach the handler.
        adManager?.run {
            adEventHandler?.let {
                removeAdEventListener(it)
                removeAdErrorListener(it.errorListener)
            }
        }
        adManager = value
        adManager?.run {
            adEventHandler?.let {
                addAdErrorListener(it.errorListener)
                addAdEventListener(it)
            }
        }
    }

    fun setAdPlayingState(isPlaying: Boolean) {
        this.adPlaying = isPlaying
    }

    fun setAdDuration(duration: Long) {
        this.adDuration = duration
    }

    private fun setupStream(
            media: Media,
            selectedTrackMap: Map<Int, String>?,
            playbackParams: PlaybackParams,
    ) {
        // A failure to build the stream source is only logged, and the wrapped player is then not
        // prepared.
        runCatching {
            streamSourceOf(media, selectedTrackMap.orEmpty(), playbackParams)
        }.onFailure { e ->
            Logger.warn(LOG_TAG, "setupStream: $e, media=$media")
        }.getOrNull()?.let { source ->
            contentPlayer.prepare(source, playbackParams)
        }
    }

    private fun updateVideoQuality(quality: VideoTrack?) {
        // Without a fixed quality the resolution is -1 and the bitrate is derived from the initial
        // video height; an adaptive track is treated the same way.
        var resolution = -1
        var bitrateInMsec = bitrateForResolution(playbackParams.initialVideoHeight).toInt()
        if (quality != null && quality.isAdaptive.not()) {
            resolution = quality.resolution
            bitrateInMsec = quality.bitrate
        }
        adLoader?.setPriorVideoQuality(
            PriorQuality(
                resolution,
                bitrateInMsec.msToSeconds
            )
        )
    }

    private fun updateRenderingSetting(renderingSetting: AdRenderingSetting?) {
        adRenderingSetting = renderingSetting
        if (renderingSetting != null) {
            adManager?.setRenderingSetting(renderingSetting)
        }
    }

    private fun updateAdDisplayContainer(container: AdDisplayContainer?) {
        adDisplayContainer = container
        adManager?.let {
            it.onDisplayContainerChanged(container)
        }
    }

    class Factory : ConditionalFactory {
        private val playerFactory: Player.Factory
        private val adLoader: AdLoader?
        private val media: Media
        private val adDisplayContainer: AdDisplayContainer
        private val adRenderingSetting: AdRenderingSetting?
        private val initialVideoQuality: VideoTrack?

        constructor(
                playerFactory: Player.Factory,
                media: Media,
                adLoader: AdLoader?,
                adDisplayContainer: AdDisplayContainer,
                adRenderingSetting: AdRenderingSetting?,
                initialVideoQuality: VideoTrack? = null,
        ) {
            this.playerFactory = playerFactory
            this.adLoader = adLoader
            this.media = media
            this.adDisplayContainer = adDisplayContainer
            this.adRenderingSetting = adRenderingSetting
            this.initialVideoQuality = initialVideoQuality
        }

        override val fallbackFactory: Player.Factory
            get() = playerFactory

        // Each primary player wraps a newly created player from the fallback factory.
        override val primaryPlayer: Player
            get() = AdPlayer(
                fallbackFactory.createPlayer(), media, adLoader,
                adDisplayContainer, adRenderingSetting, initialVideoQuality)
    }
}
