package com.naver.zentemex.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.naver.zentemex.LifecycleObserver
import com.naver.zentemex.Media
import com.naver.zentemex.MediaLoadEventInfo
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.AnalyticsEvent.AdLoadError
import com.naver.zentemex.player.AnalyticsEvent.BandwidthEstimate
import com.naver.zentemex.player.AnalyticsEvent.ClippingLoaded
import com.naver.zentemex.player.AnalyticsEvent.DecoderInputFormatChanged
import com.naver.zentemex.player.AnalyticsEvent.DownstreamChanged
import com.naver.zentemex.player.AnalyticsEvent.DroppedVideoFrames
import com.naver.zentemex.player.AnalyticsEvent.LiveTimeUpdated
import com.naver.zentemex.player.AnalyticsEvent.LoadCanceled
import com.naver.zentemex.player.AnalyticsEvent.LoadCompleted
import com.naver.zentemex.player.AnalyticsEvent.LoadStared
import com.naver.zentemex.player.AnalyticsEvent.LoudnessMeasured
import com.naver.zentemex.player.AnalyticsEvent.ManifestChanged
import com.naver.zentemex.player.AnalyticsEvent.NormalizerConfigured
import com.naver.zentemex.player.AnalyticsEvent.PumpingDetected
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.DisplayUtils
import com.naver.zentemex.utils.Size
import com.naver.zentemex.utils.SystemClockCompat
import com.naver.zentemex.video.DisplayMode
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArraySet
import com.naver.zentemex.scheduler.runOnMainThread

class AnalyticsCollector(
    private val context: Context,
    private val player: ZenteMex,
    private val corePlayerProvider: () -> Player?
) : AnalyticsProperties, EventListener {

    companion object {
        private const val TAG = "AnalyticsCollector"
        private const val TIME_UNSET = -9223372036854775807L
        private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
    }

    // cached properties
    private var playStartTime = 0L
    private val watchingTimeClock = WatchingTimeClock()

    private var sessionReady: Boolean = true
    private var startPending: Boolean = false

    private var volume: Int = 100
    private var batteryLevel: Int = 100
    private var charging: Boolean = false

    private var snippet = EventSnippet()

    // overrides the buffered duration while a load/downstream event is published
    private var loadTime: Long = TIME_UNSET

    /**
     * A copy-on-write set lets listeners be added or removed during a dispatch without a
     * ConcurrentModificationException. A listener added twice is kept only once.
     */
    private val listeners = CopyOnWriteArraySet<AnalyticsListener>()

    private var lifecycleSubscription: Disposable? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            when (intent.action) {
                VOLUME_CHANGED_ACTION -> {
                    this@AnalyticsCollector.volume = DisplayUtils.getVolumePercent(this@AnalyticsCollector.context)
                    // Only a real change is published. Repeated volume broadcasts with the same
                    // percent are dropped.
                    if (volume != snippet.systemVolume) {
                        snippet = snippet.copy(systemVolume = volume)
                        publish { l, it -> l.onVolumeChanged(it) }
                    }
                }
                Intent.ACTION_POWER_CONNECTED -> {
                    this@AnalyticsCollector.charging = true
                    // Power events are published every time, even if the charging state did not
                    // change.
                    snippet = snippet.copy(power = true)
                    publish { l, it -> l.onPowerConnectivityChanged(it) }
                }
                Intent.ACTION_POWER_DISCONNECTED -> {
                    this@AnalyticsCollector.charging = false
                    snippet = snippet.copy(power = false)
                    publish { l, it -> l.onPowerConnectivityChanged(it) }
                }
                Intent.ACTION_BATTERY_CHANGED -> {
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)

                    // Normalizes to a percentage. For example, level 45 on scale 50 gives 90. A
                    // missing level defaults to 0, and a missing scale defaults to 100, so the raw
                    // level is used. A scale of 0 would throw ArithmeticException.
                    batteryLevel = level * 100 / scale
                    if (snippet.battery != batteryLevel) {
                        snippet = snippet.copy(battery = batteryLevel)
                        publish { l, it -> l.onBatteryChanged(it) }
                    }
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    init {
        player.addListener(this)
        lifecycleSubscription = LifecycleObserver.lifecycleChanges.subscribe {
            Logger.error(TAG, "lifecycle changed : $it")
            when {
                it.isInForeground -> {
                    publish { l, snapshot -> l.onForeground(snapshot) }
                }
                it.isInBackground -> {
                    publish { l, snapshot -> l.onBackground(snapshot) }
                }
                else -> {
                    // no-op
                }
            }
        }

        volume = DisplayUtils.getVolumePercent(context)

        snippet = snippet.copy(systemVolume = volume)

        val filter = IntentFilter().also {
            it.addAction(VOLUME_CHANGED_ACTION)
            it.addAction(Intent.ACTION_BATTERY_CHANGED)
            it.addAction(Intent.ACTION_POWER_CONNECTED)
            it.addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        // The broadcast for ACTION_BATTERY_CHANGED is sticky, so registering usually delivers the
        // current battery state right away. Until then, batteryLevel stays at 100 and charging
        // stays false.
        context.registerReceiver(receiver, filter)
    }

    private fun updateScreenMode() {
        val guessScreenModeFromSize = AnalyticsHelper.guessScreenModeFromSize(
            snippet.playMode,
            snippet.viewMode,
            snippet.scaleBias,
            snippet.viewportWidth,
            snippet.viewportHeight
        )
        // The screen-mode listener is notified only when the guess changes and no explicit
        // screenMode is set. An explicit value masks the guess, as the screenMode getter does.
        if (guessScreenModeFromSize != snippet.guessedScreenMode) {
            snippet = snippet.copy(guessedScreenMode = guessScreenModeFromSize)
            if (snippet.screenMode == null) {
                publish { l, it -> l.onScreenModeChanged(it) }
            }
        }
    }

    private fun notifyDataLoadCompleted(canceled: Boolean, mediaLoadEventInfo: MediaLoadEventInfo) {
        // loadTime is set and cleared around publish, but publish runs later on the main thread.
        // If this is called off the main thread, loadTime may already be TIME_UNSET when the
        // snapshot is built, and bufferedDurationMs then falls back to bufferedPosition minus
        // currentPosition.
        loadTime = mediaLoadEventInfo.loadDurationMs
        publish { l, it ->
            l.onDataLoadCompleted(it, mediaLoadEventInfo.uri, canceled, mediaLoadEventInfo.bytesLoaded,
                mediaLoadEventInfo.loadDurationMs, mediaLoadEventInfo.mediaDurationMs)
        }
        loadTime = TIME_UNSET
    }

    private fun notifyTrackFormatChanged(track: Track?) {
        // Tracks without a mime type are ignored entirely. onDecoderInputFormatChanged is not
        // published for them either.
        val mimeType = track?.mimeType ?: return
        publish { l, it -> l.onDecoderInputFormatChanged(it, track) }

        // The generic format event always goes first. Audio and video tracks then get a second,
        // typed event. Other Track types get only the generic one.
        when (track) {
            is AudioTrack -> {
                publish { l, it -> l.onAudioFormatChanged(it, track.bitrate, mimeType) }
            }
            is VideoTrack -> {
                publish { l, it -> l.onVideoFormatChanged(it, track.bitrate, mimeType, track.frameRate) }
            }
        }
    }

    private fun publish(event: (AnalyticsListener, EventSnippet) -> Unit) {
        runOnMainThread {
            // publish defers to the main thread, so every mutable value (positions, loadTime,
            // snippet fields set before the call) is read when the block runs, not when publish
            // was called. A snippet.copy made just before publish is visible to listeners only
            // because nothing else replaces snippet in between on the main thread.
            val elapsedRealtime = if (playStartTime > 0L) SystemClockCompat.elapsedRealtime() - playStartTime else 0L
            val watchingTime = watchingTimeClock.totalWatchingTime()
            // Priority order: while content plays, the player duration is used. Otherwise a
            // positive liveOffset is used. Otherwise the media's declared duration is used, or 0
            // when there is no media.
            val duration = when {
                player.isContentPlaying -> player.duration
                player.liveOffset > 0L -> player.liveOffset
                else -> player.media?.durationInMsec ?: 0L
            }
            val currentPosition = player.currentPosition
            val bufferedPosition = player.bufferedPosition
            val bufferedDuration = if (loadTime != TIME_UNSET) loadTime else player.bufferedPosition - player.currentPosition
            val livePosition = player.availableDuration
            val corePlayer = corePlayerProvider()
            snippet = snippet.copy(
                realTimeMs = elapsedRealtime,
                watchingTimeMs = watchingTime,
                durationMs = duration,
                currentPositionMs = currentPosition,
                bufferedPositionMs = bufferedPosition,
                bufferedDurationMs = bufferedDuration,
                livePositionMs = livePosition,
                currentStream = corePlayer?.mediaStream,
                isAd = player.isContentPlaying,
                castDevice = player.castDevice
            )

            // Every listener in one dispatch gets the same snapshot instance. onUpdateSnapshot
            // always runs before the event callback for that listener.
            val snapshot = snippet
            listeners.forEach {
                it.onUpdateSnapshot(snapshot)
                event(it, snapshot)
            }
        }
    }

    /**
     * This mirrors the snapshot refresh in publish, but it runs synchronously on the caller's
     * thread and dispatches nothing.
     */
    private fun buildSnapshot(): EventSnippet {
        val elapsedRealtime = if (playStartTime > 0L) SystemClockCompat.elapsedRealtime() - playStartTime else 0L
        val watchingTime = watchingTimeClock.totalWatchingTime()
        val duration = when {
            player.isContentPlaying -> player.duration
            player.liveOffset > 0L -> player.liveOffset
            else -> player.media?.durationInMsec ?: 0L
        }
        val currentPosition = player.currentPosition
        val bufferedPosition = player.bufferedPosition
        val bufferedDuration = if (loadTime != TIME_UNSET) loadTime else player.bufferedPosition - player.currentPosition
        val livePosition = player.availableDuration
        val corePlayer = corePlayerProvider()
        snippet = snippet.copy(
            realTimeMs = elapsedRealtime,
            watchingTimeMs = watchingTime,
            durationMs = duration,
            currentPositionMs = currentPosition,
            bufferedPositionMs = bufferedPosition,
            bufferedDurationMs = bufferedDuration,
            livePositionMs = livePosition,
            currentStream = corePlayer?.mediaStream,
            isAd = player.isContentPlaying,
            castDevice = player.castDevice
        )
        return snippet
    }

    fun addListener(analyticsListener: AnalyticsListener) = listeners.add(analyticsListener)

    fun removeListener(analyticsListener: AnalyticsListener) = listeners.remove(analyticsListener)

    fun heartbeat() {
        val state = player.state
        // Progress is reported only while PLAYING. Heartbeats in other states produce no event.
        if (state == ZenteMex.State.PLAYING) {
            publish { l, it -> l.onProgress(it) }
        }
    }

    override fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {
        snippet = snippet.copy(liveStatus = status)
        publish { l, it -> l.onLiveStatusChanged(it) }
    }

    override fun onMediaTextChanged(mediaText: MediaText?) {
        snippet = snippet.copy(currentText = mediaText)
        publish { l, it -> l.onMediaTextChanged(it) }
    }

    override fun onMultiTrackChanged(multiTrack: MultiTrack) {
        snippet = snippet.copy(currentTrack = multiTrack)
        publish { l, it -> l.onMultiTrackChanged(it) }
    }

    override fun onLiveMetadataChanged(metadata: Any) {
        publish { l, it -> l.onLiveMetadataChanged(it, metadata) }
    }

    override fun onPlaybackSpeedChanged(playbackSpeed: Int) {
        if (snippet.playbackSpeed == playbackSpeed) {
            return
        }
        snippet = snippet.copy(playbackSpeed = playbackSpeed)
        publish { l, it -> l.onPlaybackSpeedChanged(it) }
    }

    override fun onRenderedFirstFrame() {
        Logger.error(TAG, "onRenderedFirstFrame : wt - ${watchingTimeClock.totalWatchingTime()}")
        publish { l, it -> l.onRenderedFirstFrame(it) }
    }

    override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
        Logger.error(TAG, "onSeekFinished : position - $position / isSeekByUser - $isSeekByUser")
        // Only user seeks reach listeners. Any seek start still clears sessionReady, so later
        // buffering is reported as not session-ready.
        if (isSeekByUser) {
            snippet = snippet.copy(isSeekingInProgress = false)
            publish { l, it -> l.onSeekFinished(it, position) }
        }
    }

    override fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean) {
        Logger.error(TAG, "onSeekStarted : position - $targetPosition, lastPosition - $currentPosition / isSeekByUser - $isSeekByUser")
        sessionReady = false
        if (isSeekByUser) {
            snippet = snippet.copy(isSeekingInProgress = true)
            // Both onSeekStarted overloads are published as two separate dispatches. A listener
            // implementing both receives two callbacks, each with its own refreshed snapshot.
            publish { l, it -> l.onSeekStarted(it, targetPosition) }
            publish { l, it -> l.onSeekStarted(it, targetPosition, currentPosition) }
        }
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        snippet = snippet.copy(videoWidth = width, videoHeight = height, pixelWidthHeightRatio = pixelWidthHeightRatio)
        publish { l, it -> l.onVideoSizeChanged(it) }
    }

    override fun onVideoTrackChanged(videoTrack: VideoTrack) {
        snippet = snippet.copy(currentVideoTrack = videoTrack)
        publish { l, it -> l.onVideoTrackChanged(it) }
    }

    fun onAnalyticsEvent(event: AnalyticsEvent) {
        when (event) {
            // load events
            is LoadStared -> publish { l, it -> l.onDataLoadStarted(it, event.uri) }
            is LoadCanceled -> event.mediaLoadEventInfo?.let { notifyDataLoadCompleted(true, it) }
            is LoadCompleted -> event.mediaLoadEventInfo?.let { notifyDataLoadCompleted(false, it) }
            is DecoderInputFormatChanged -> notifyTrackFormatChanged(event.track)
            is DroppedVideoFrames -> publish { l, it -> l.onDroppedVideoFrames(it, event.droppedFrames, event.elapsedMs) }
            is DownstreamChanged -> {
                // Same set, publish, reset pattern as notifyDataLoadCompleted. The override only
                // reaches the snapshot if the deferred publish block runs before loadTime is
                // reset.
                loadTime = event.totalBufferedDurationMs
                publish { l, it -> l.onDownstreamChanged(it, event.track, event.startTimeMs, event.endTimeMs) }
                loadTime = TIME_UNSET
            }
            is AdLoadError -> onAdError(event.adErrorEvent)
            // bandwidth events
            is BandwidthEstimate -> publish { l, it -> l.onBandwidthEstimate(it, event.bitrateEstimate) }
            // normalisation events
            is NormalizerConfigured -> publish { l, it -> l.onNormalizerConfigured(it, event.mode, event.targetLoudness) }
            is PumpingDetected -> publish { l, it -> l.onPumpingDetected(it, event.position, event.pumpingValue) }
            is LoudnessMeasured -> publish { l, it -> l.onLoudnessMeasured(it, event.targetLoudness, event.integratedLoudness, event.loudnessDifference) }
            // clipping events
            is ClippingLoaded -> publish { l, it -> l.onClippingLoaded(it, event.realDurationMs) }
            // others
            is ManifestChanged -> publish { l, it -> l.onManifestChanged(it, event.uri, event.manifest) }
            is LiveTimeUpdated -> publish { l, it -> l.onLiveTimeUpdated(it, event.realTime, event.approximateTime) }
            else -> {
                publish { l, it -> l.onUndeliveredAnalyticsEvent(it, event) }
            }
        }
    }

    fun onInternalPlayerStateChanged(state: Player.State) {
        Logger.error(TAG, "onInternalPlayerStateChanged : $state")
        when (state) {
            Player.State.PREPARING -> {
                // PREPARING marks a start or quality change in flight. The next LOADED or PAUSED
                // publishes onQualityChangeCompleted, and an ERROR first publishes
                // onQualityChangeError.
                startPending = true
                sessionReady = false
                publish { l, it -> l.onQualityChangeStarted(it) }
            }
            else -> {
                // no-op
            }
        }
    }

    fun onPlayerEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.ErrorIntercept -> {
                if (event.completed) {
                    publish { l, it -> l.onErrorRecovered(it, event.error, event.retryCount, event.errorDurationMs, event.interceptor) }
                } else {
                    publish { l, it -> l.onInterceptError(it, event.error, event.retryCount, event.errorDurationMs, event.interceptor) }
                }
            }
            else -> {}
        }
    }

    fun onLoaded(media: Media) {
        snippet = snippet.copy(contentMedia = media, originalMedia = media)
        publish { listener, snapshot ->
            listener.onInit(snapshot)
            listener.onInit(snapshot, player)
        }
    }

    fun onPlayerStateChanged(
        previousState: ZenteMex.State,
        state: ZenteMex.State
    ) {
        Logger.error(TAG, "onPlayerStateChanged : previousState - $previousState / state - $state")
        // The clock is updated before the state is published, so the snapshot's watching time
        // covers the interval that just ended.
        watchingTimeClock.update(state, player.isContentPlaying)
        snippet = snippet.copy(playerState = state)
        publish { l, it -> l.onPlayerStateChanged(it, state, player.exception) }
        when (state) {
            ZenteMex.State.IDLE -> {
                val currentTimeMillis = System.currentTimeMillis()
                snippet = snippet.copy(
                    initialPosition = player.latency,
                    startTimeMs = currentTimeMillis
                )
                // playStartTime becomes positive only here. realTimeMs stays 0 and reset() skips
                // onReset until an IDLE transition has happened.
                playStartTime = SystemClockCompat.elapsedRealtime()
            }
            ZenteMex.State.LOADED,
            ZenteMex.State.PAUSED -> {
                // Buffering completion is reported with the sessionReady value from before this
                // transition. It is only then set true.
                if (previousState == ZenteMex.State.BUFFERING) {
                    publish { t, it -> t.onBufferingCompleted(it, sessionReady) }
                }
                sessionReady = true
                if (startPending) {
                    startPending = false
                    publish { t, it -> t.onQualityChangeCompleted(it) }
                }
            }
            ZenteMex.State.BUFFERING -> {
                publish { t, it -> t.onBufferingStarted(it, sessionReady) }
            }
            ZenteMex.State.ERROR -> {
                // startPending is not cleared on error, so a later LOADED or PAUSED can still
                // publish onQualityChangeCompleted.
                if (startPending) { // start/quality change 중 에러가 발생했다는 것.
                    publish { t, it -> t.onQualityChangeError(it, player.exception) }
                } else {
                    when (previousState) {
                        ZenteMex.State.IDLE,
                        ZenteMex.State.LOADED -> {
                            publish { t, it -> t.onLoadError(it, player.exception) }
                        }
                        ZenteMex.State.BUFFERING -> {
                            publish { t, it -> t.onBufferingError(it, sessionReady, player.exception) }
                        }
                        else -> {
                            publish { t, it -> t.onPlayerError(it, player.exception) }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    fun onTimelineChanged() {
        // The copy captures the fields set before this call, ahead of publish refreshing the
        // positions. The listener gets both the pre-change and the refreshed state.
        val snapshot = snippet.copy()
        watchingTimeClock.update(player.state, player.isContentPlaying)
        publish { l, it -> l.onTimelineChanged(it, snapshot) }
    }

    fun onVolumeChanged(volume: Float) {
        // Player volume is scaled from 0 to 1 into percent. For example, 0.37 becomes 37, since
        // toInt truncates.
        snippet = snippet.copy(volume = (volume * 100F).toInt())
        publish { l, it -> l.onVolumeChanged(it) }
    }

    override var isPortrait: Boolean? = null
        set(value) {
            field = value
            Logger.error(TAG, "isPortrait = $field")
            publish { l, it -> l.onOrientationChanged(it) }
        }

    override var displayMode: DisplayMode?
        get() = snippet.displayMode
        set(value) {
            if (snippet.displayMode == value) {
                return
            }
            Logger.error(TAG, "displayMode = $value")
            snippet = snippet.copy(displayMode = value)
            publish { l, it -> l.onDisplayModeChanged(it) }
        }

    override var currentPage: String?
        get() = snippet.currentPage
        set(value) {
            if (snippet.currentPage == value) {
                return
            }
            Logger.error(TAG, "currentPage = $value")
            snippet = snippet.copy(currentPage = value)
            publish { l, it -> l.onCurrentPageChanged(it) }
        }

    override val lastWatchingTime: Long
        get() = watchingTimeClock.totalWatchingTime()

    override var viewportSize: Size?
        get() = if (snippet.viewportWidth != null && snippet.viewportHeight != null) {
            Size(snippet.viewportWidth!!, snippet.viewportHeight!!)
        } else null
        set(value) {
            // A null size compares its width and height as null. Setting null when no viewport is
            // known is treated as no change.
            if (snippet.viewportWidth == value?.width && snippet.viewportHeight == value?.height) {
                return
            }
            Logger.error(TAG, "viewportSize = $value")
            snippet = snippet.copy(viewportWidth = value?.width, viewportHeight = value?.height)
            publish { l, it -> l.onViewportSizeChanged(it) }
            // The screen mode guess depends on the viewport, so it is recomputed after the
            // viewport event is published.
            updateScreenMode()
        }

    override var playAction: PlayAction?
        get() = snippet.playAction
        set(value) {
            if (snippet.playAction == value) {
                return
            }
            Logger.error(TAG, "playAction = $value")
            // playAction changes are stored without publishing. Listeners see the value only in
            // later snapshots.
            snippet = snippet.copy(playAction = value)
        }

    override var playMode: PlayMode?
        get() = snippet.playMode
        set(value) {
            if (snippet.playMode == value) {
                return
            }
            Logger.error(TAG, "playMode = $value")
            snippet = snippet.copy(playMode = value)
            publish { l, it -> l.onPlayModeChanged(it) }
        }

    override var scaleBias: Float?
        get() = snippet.scaleBias
        set(value) {
            if (snippet.scaleBias == value) return
            Logger.error(TAG, "scaleBias = $value")
            snippet = snippet.copy(scaleBias = value)
            publish { l, it -> l.onScaleBiasChanged(it) }
            updateScreenMode()
        }

    override var screenMode: ScreenMode?
        get() = snippet.screenMode ?: snippet.guessedScreenMode
        set(value) {
            if (snippet.screenMode == value) {
                return
            }
            Logger.error(TAG, "screenMode = $value")
            snippet = snippet.copy(screenMode = value)
            publish { l, it -> l.onScreenModeChanged(it) }
        }

    override fun onAdEvent(event: AdEvent) {
        Logger.error(
            TAG,
            "onAdEvent : adEvent - ${event.parameters} type = ${event.type}"
        )
        publish { l, it -> l.onAdEvent(it, event) }
    }

    override var viewMode: ViewMode?
        get() = snippet.viewMode
        set(value) {
            if (snippet.viewMode == value) {
                return
            }
            Logger.error(TAG, "viewMode = $value")
            snippet = snippet.copy(viewMode = value)
            publish { l, it -> l.onViewModeChanged(it) }
        }

    override fun putProperty(name: String, value: Any?) {
        // Only this property name is handled, and only with a String value. Any other name or type
        // is ignored.
        when (name) {
            "zentemex.ui.event" -> {
                (value as? String)?.let { interaction ->
                    publish { l, it -> l.onUserInteraction(it, interaction) }
                }
            }
        }
    }

    fun onAdError(error: AdErrorEvent) {
        publish { l, it -> l.onAdError(it, error) }
    }

    fun release() {
        Logger.error(TAG, "release")
        // reset() queues onReset before onRelease. Both are deferred to the main thread, while
        // listeners are cleared right away. If this runs on the main thread, the queued blocks
        // find an empty set and no listener is notified.
        reset()
        context.unregisterReceiver(receiver)
        lifecycleSubscription?.also {
            it.dispose()
        }
        lifecycleSubscription = null
        publish { l, it -> l.onRelease(it) }
        listeners.clear()
        player.removeListener(this)
    }

    fun reset() {
        Logger.error(TAG, "reset")
        if (playStartTime > 0) {
            publish { l, it -> l.onReset(it) }
        }
        val snapshot = EventSnippet()
        // A reset keeps UI and device state (modes, viewport, page, volume, power, battery) and
        // discards all playback state.
        snippet = snapshot.copy(
            playMode = snippet.playMode,
            screenMode = snippet.screenMode,
            viewMode = snippet.viewMode,
            playAction = snippet.playAction,
            viewportWidth = snippet.viewportWidth,
            viewportHeight = snippet.viewportHeight,
            scaleBias = snippet.scaleBias,
            systemVolume = volume,
            currentPage = snippet.currentPage,
            displayMode = snippet.displayMode,
            power = charging,
            battery = batteryLevel
        )
        playStartTime = 0L
        startPending = false
        sessionReady = true
        watchingTimeClock.reset()
    }

}
