package com.naver.zentemex.utils

import android.net.Uri
import com.naver.zentemex.Lifecycle
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import com.naver.zentemex.scheduler.runDelayedMillis

/**
 * Listener that puts a paused live stream into a deep pause once the app has stayed in the
 * background for dozeDuration milliseconds, and takes it out again when the conditions stop
 * holding.
 */
class LiveDeepPauseHelper(private val dozeDuration: Long = DEFAULT_DOZE_DURATION) : AnalyticsListener {
    companion object {
        private const val TAG = "LiveDeepPauseHelper"

        /**
         * 10_000 ms, so ten seconds in the background while paused before deep pause.
         */
        const val DEFAULT_DOZE_DURATION = 10_000L
    }

    /**
     * AWAKE means no deep pause is pending, DOZE means the delayed switch is scheduled, and SLEEP
     * means DEEP_PAUSE true has been sent to the player.
     */
    enum class State {
        AWAKE,
        DOZE,
        SLEEP;
    }

    /**
     * Held weakly so this listener does not keep the player alive. Every use must tolerate null.
     */
    private var playerRef: WeakReference<ZenteMex>? = null
    private val player: ZenteMex? get() = playerRef?.get()
    private var state: State = State.AWAKE
    private val disposables = CompositeDisposable()

    private fun transition(reason: String, snapshot: EventSnippet) {
        // 백그라운드이면서, LIVE 에서 내부적으로 플레이어가 PAUSED 상태(SLEEP, DOZE)일때에만 DeepPause 적용.
        val isBackground = Lifecycle.currentLifecycle.isInBackground
                && !snapshot.isAd
                && snapshot.contentMedia?.isLive == true
                && snapshot.playerState == ZenteMex.State.PAUSED

        when (state) {
            State.AWAKE -> {
                // Only AWAKE starts the timer, so repeated background events while in DOZE do not
                // restart or stack the delay.
                if (isBackground) {
                    Logger.info(TAG, "AWAKE -> DOZE: Sleep tight!")
                    state = State.DOZE
                    // The delayed task is kept in disposables so that leaving DOZE can cancel it
                    // with clear(). Without that, SLEEP and DEEP_PAUSE true would still fire after
                    // the app came back to the foreground.
                    disposables += dozeDuration.runDelayedMillis() {
                        Logger.info(TAG, "DOZE -> SLEEP: Zzz...")
                        state = State.SLEEP
                        // The player may already be gone because it is held weakly. In that case
                        // the state still becomes SLEEP but no action is sent.
                        player?.sendAction("DEEP_PAUSE", true)
                    }
                }
            }

            State.DOZE -> {
                // Any one failed condition wakes the helper, whether the app is back in the
                // foreground, an ad is playing, the media is not live, or the player is not
                // PAUSED.
                if (!isBackground) {
                    Logger.info(TAG, "DOZE -> AWAKE: Wake up!")
                    state = State.AWAKE
                    disposables.clear()
                }
            }

            State.SLEEP -> {
                if (!isBackground) {
                    Logger.info(TAG, "SLEEP -> AWAKE: Wake up!")
                    state = State.AWAKE
                    disposables.clear()
                    // The pending task is cleared before the player is told to leave deep pause,
                    // so no stale SLEEP transition can follow the wake-up.
                    player?.sendAction("DEEP_PAUSE", false)
                }
            }
        }
    }

    /**
     * Only this overload captures the player; the snippet-only onInit leaves playerRef untouched.
     */
    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        this.playerRef = WeakReference(player)
    }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        super.onAdError(eventSnippet, adError)
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        super.onAdEvent(eventSnippet, adEvent)
    }

    override fun onAudioFormatChanged(eventSnippet: EventSnippet, trackType: Int, mimeType: String) {
        super.onAudioFormatChanged(eventSnippet, trackType, mimeType)
    }

    /**
     * Entering the background only matters if the snapshot also shows a paused live, non-ad item.
     */
    override fun onBackground(eventSnippet: EventSnippet) {
        transition("onBackground", eventSnippet)
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bandwidthEstimate: Long) {
        super.onBandwidthEstimate(eventSnippet, bandwidthEstimate)
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        super.onBatteryChanged(eventSnippet)
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, isBuffering: Boolean) {
        super.onBufferingCompleted(eventSnippet, isBuffering)
    }

    override fun onBufferingError(eventSnippet: EventSnippet, isBuffering: Boolean, exception: ZenteMexException?) {
        super.onBufferingError(eventSnippet, isBuffering, exception)
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, isBuffering: Boolean) {
        super.onBufferingStarted(eventSnippet, isBuffering)
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, positionMs: Long) {
        super.onClippingLoaded(eventSnippet, positionMs)
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        super.onCurrentPageChanged(eventSnippet)
    }

    override fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, isCached: Boolean, bytesLoaded: Long, loadDurationMs: Long, bytesTotal: Long) {
        super.onDataLoadCompleted(eventSnippet, uri, isCached, bytesLoaded, loadDurationMs, bytesTotal)
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        super.onDataLoadStarted(eventSnippet, uri)
    }

    override fun onDecoderInitialized(eventSnippet: EventSnippet, trackType: Int, decoderName: String, initializationDurationMs: Long) {
        super.onDecoderInitialized(eventSnippet, trackType, decoderName, initializationDurationMs)
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {
        super.onDecoderInputFormatChanged(eventSnippet, track)
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        super.onDisplayModeChanged(eventSnippet)
    }

    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Track, startTimeMs: Long, endTimeMs: Long) {
        super.onDownstreamChanged(eventSnippet, track, startTimeMs, endTimeMs)
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, count: Int, elapsedMs: Long) {
        super.onDroppedVideoFrames(eventSnippet, count, elapsedMs)
    }

    override fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, count: Int, timeMs: Long, interceptor: ErrorInterceptor) {
        super.onErrorRecovered(eventSnippet, error, count, timeMs, interceptor)
    }

    /**
     * Returning to the foreground wakes from both DOZE and SLEEP.
     */
    override fun onForeground(eventSnippet: EventSnippet) {
        transition("onForeground", eventSnippet)
    }

    override fun onInit(eventSnippet: EventSnippet) {
        super.onInit(eventSnippet)
    }

    override fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, count: Int, timeMs: Long, interceptor: ErrorInterceptor) {
        super.onInterceptError(eventSnippet, error, count, timeMs, interceptor)
    }

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        super.onLiveMetadataChanged(eventSnippet, metadata)
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        super.onLiveStatusChanged(eventSnippet)
    }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, liveTimeMs: Long, realTimeMs: Long) {
        super.onLiveTimeUpdated(eventSnippet, liveTimeMs, realTimeMs)
    }

    override fun onLoadError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        super.onLoadError(eventSnippet, exception)
    }

    @Deprecated("since 2.22.x")
    override fun onLoudnessMeasured(eventSnippet: EventSnippet, loudness: Float, loudnessRange: Float, peakLoudness: Float) {
        super.onLoudnessMeasured(eventSnippet, loudness, loudnessRange, peakLoudness)
    }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        super.onManifestChanged(eventSnippet, uri, manifest)
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        super.onMediaTextChanged(eventSnippet)
    }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) {
        super.onMultiTrackChanged(eventSnippet)
    }

    override fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.Mode, targetLoudness: Float) {
        super.onNormalizerConfigured(eventSnippet, mode, targetLoudness)
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        super.onOrientationChanged(eventSnippet)
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        super.onPlayModeChanged(eventSnippet)
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        super.onPlaybackSpeedChanged(eventSnippet)
    }

    override fun onPlayerError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        super.onPlayerError(eventSnippet, exception)
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, exception: ZenteMexException?) {
        // Every player state change re-evaluates the conditions. For example, a switch to PLAYING
        // during DOZE cancels the timer, and PAUSED in the background starts it.
        transition("onPlayerStateChanged: $state", eventSnippet)
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        super.onPowerConnectivityChanged(eventSnippet)
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        super.onProgress(eventSnippet)
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, pumpingDurationMs: Long, amplitude: Float) {
        super.onPumpingDetected(eventSnippet, pumpingDurationMs, amplitude)
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        super.onQualityChangeCompleted(eventSnippet)
    }

    override fun onQualityChangeError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        super.onQualityChangeError(eventSnippet, exception)
    }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) {
        super.onQualityChangeStarted(eventSnippet)
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        super.onRelease(eventSnippet)
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        super.onRenderedFirstFrame(eventSnippet)
    }

    override fun onReset(eventSnippet: EventSnippet) {
        // After a reset no player is referenced and no timer is pending. A later deep pause needs
        // a new onInit before any action can reach a player.
        playerRef = null
        disposables.clear()
        state = State.AWAKE
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        super.onScaleBiasChanged(eventSnippet)
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        super.onScreenModeChanged(eventSnippet)
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, positionMs: Long) {
        super.onSeekFinished(eventSnippet, positionMs)
    }

    @Deprecated("Deprecated since 2.26.x", replaceWith = ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)"))
    override fun onSeekStarted(eventSnippet: EventSnippet, positionMs: Long) {
        super.onSeekStarted(eventSnippet, positionMs)
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        // A new timeline drops any pending doze and forces AWAKE before re-evaluating. This lets
        // the new item start its own full delay when it is also a paused live stream in the
        // background.
        disposables.clear()
        state = State.AWAKE
        transition("onTimelineChanged", newEventSnippet)
    }

    override fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: AnalyticsEvent) {
        super.onUndeliveredAnalyticsEvent(eventSnippet, event)
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        super.onUpdateSnapshot(eventSnippet)
    }

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) {
        super.onUserInteraction(eventSnippet, action)
    }

    override fun onVideoFormatChanged(eventSnippet: EventSnippet, trackType: Int, mimeType: String, frameRate: Float) {
        super.onVideoFormatChanged(eventSnippet, trackType, mimeType, frameRate)
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        super.onVideoSizeChanged(eventSnippet)
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        super.onVideoTrackChanged(eventSnippet)
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        super.onViewModeChanged(eventSnippet)
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        super.onViewportSizeChanged(eventSnippet)
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        super.onVolumeChanged(eventSnippet)
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {
        super.onSeekStarted(eventSnippet, targetPosition, currentPosition)
    }
}
