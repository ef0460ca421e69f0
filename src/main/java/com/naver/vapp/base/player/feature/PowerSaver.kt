package com.naver.vapp.base.player.feature

import android.net.Uri
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.ActivityManager
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * Listens to player analytics events and stops playback when the player stays paused while the app
 * is in the background and not playing through the service. Every other callback only forwards to
 * the default implementation.
 */
class PowerSaver(
    private val playerManager: PlayerManager
) : AnalyticsListener {
    /**
     * Holds the pending stop timers so that leaving the paused-in-background state, or releasing
     * the player, cancels them all at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * True only when all three conditions hold: the state is PAUSED, the app's activities are not
     * in the foreground, and the player manager is not in service playback. A pause in the
     * foreground, or a pause during service playback, never starts a stop timer.
     */
    private fun isPausedInBackground(state: ZenteMex.State): Boolean {
        return state == ZenteMex.State.PAUSED && ActivityManager.from(V.self()).isForeground().not() && playerManager.isInServicePlayback().not()
    }

    /**
     * Each PAUSED-in-background event adds its own timer without cancelling earlier ones. Any
     * other state clears all pending timers, so resuming or moving to the foreground before the
     * delay keeps playback alive.
     */
    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, exception: ZenteMexException?) {
        super.onPlayerStateChanged(eventSnippet, state, exception)
        // The foreground and service checks are read when this event arrives. Coming back to the
        // foreground later does not cancel the timer by itself; the re-check in the timer covers
        // that case.
        if (isPausedInBackground(state)) {
            // Stop playback if it is still paused in the background once the delay has passed
            Observable
                .timer(V.Config.cacheTimeoutMillis, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler())
                .subscribe {
                    // The captured state is still the PAUSED value from the event, so this
                    // re-check only re-reads whether the app is in the foreground and whether
                    // service playback is active. If either changed during the delay, the timer
                    // does nothing.
                    if (isPausedInBackground(state)) {
                        // Runs on the main scheduler, so the stop happens on the same thread that
                        // usually drives player calls. For example, with a cacheTimeoutMillis of
                        // 60000, a pause in the background that lasts a full minute ends playback.
                        playerManager.stopPlayback()
                    }
                }
                .addTo(disposables)
        } else {
            // A state other than paused-in-background cancels every pending stop. This clear is
            // the only way a later state change overrides an earlier pause here, apart from
            // release.
            disposables.clear()
        }
    }

    /**
     * Timers must not outlive the player. Clearing here keeps a late timer from calling
     * stopPlayback after the player has been released.
     */
    override fun onRelease(eventSnippet: EventSnippet) {
        super.onRelease(eventSnippet)
        // clear() disposes the pending timers but leaves the container usable. A later pause can
        // still schedule a new stop.
        disposables.clear()
    }

    /**
     * From here on, the overrides only call the default listener behaviour. None of them affect
     * the power-saving stop.
     */
    override fun onInit(eventSnippet: EventSnippet) {
        super.onInit(eventSnippet)
    }

    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        super.onInit(eventSnippet, player)
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        super.onBackground(eventSnippet)
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        super.onForeground(eventSnippet)
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        super.onScaleBiasChanged(eventSnippet)
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        super.onDisplayModeChanged(eventSnippet)
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        super.onOrientationChanged(eventSnippet)
    }

    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        super.onCurrentPageChanged(eventSnippet)
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        super.onScreenModeChanged(eventSnippet)
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        super.onViewModeChanged(eventSnippet)
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        super.onProgress(eventSnippet)
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {
        super.onSeekStarted(eventSnippet, targetPosition, currentPosition)
    }

    @Deprecated(
        "Deprecated since 2.26.x",
        ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)")
    )
    override fun onSeekStarted(eventSnippet: EventSnippet, positionMs: Long) {
        super.onSeekStarted(eventSnippet, positionMs)
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, positionMs: Long) {
        super.onSeekFinished(eventSnippet, positionMs)
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, isStarted: Boolean) {
        super.onBufferingStarted(eventSnippet, isStarted)
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, isCompleted: Boolean) {
        super.onBufferingCompleted(eventSnippet, isCompleted)
    }

    override fun onBufferingError(eventSnippet: EventSnippet, isBuffering: Boolean, exception: ZenteMexException?) {
        super.onBufferingError(eventSnippet, isBuffering, exception)
    }

    override fun onErrorRecovered(
        eventSnippet: EventSnippet,
        error: Throwable,
        retryCount: Int,
        delayMs: Long,
        interceptor: ErrorInterceptor
    ) {
        super.onErrorRecovered(eventSnippet, error, retryCount, delayMs, interceptor)
    }

    override fun onInterceptError(
        eventSnippet: EventSnippet,
        error: Throwable,
        retryCount: Int,
        delayMs: Long,
        interceptor: ErrorInterceptor
    ) {
        super.onInterceptError(eventSnippet, error, retryCount, delayMs, interceptor)
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        super.onPlaybackSpeedChanged(eventSnippet)
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        super.onVolumeChanged(eventSnippet)
    }

    @Deprecated("since 2.22.x")
    override fun onLoudnessMeasured(eventSnippet: EventSnippet, loudness: Float, peak: Float, range: Float) {
        super.onLoudnessMeasured(eventSnippet, loudness, peak, range)
    }

    override fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.Mode, gain: Float) {
        super.onNormalizerConfigured(eventSnippet, mode, gain)
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedFrames: Int, elapsedMs: Long) {
        super.onDroppedVideoFrames(eventSnippet, droppedFrames, elapsedMs)
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        super.onVideoSizeChanged(eventSnippet)
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        super.onViewportSizeChanged(eventSnippet)
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        super.onRenderedFirstFrame(eventSnippet)
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, durationMs: Long, ratio: Float) {
        super.onPumpingDetected(eventSnippet, durationMs, ratio)
    }

    override fun onAudioFormatChanged(eventSnippet: EventSnippet, type: Int, mimeType: String) {
        super.onAudioFormatChanged(eventSnippet, type, mimeType)
    }

    override fun onVideoFormatChanged(eventSnippet: EventSnippet, type: Int, mimeType: String, pixelWidthHeightRatio: Float) {
        super.onVideoFormatChanged(eventSnippet, type, mimeType, pixelWidthHeightRatio)
    }

    override fun onLoadError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        super.onLoadError(eventSnippet, exception)
    }

    override fun onPlayerError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        super.onPlayerError(eventSnippet, exception)
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {
        super.onDecoderInputFormatChanged(eventSnippet, track)
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        super.onAdEvent(eventSnippet, adEvent)
    }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        super.onAdError(eventSnippet, adError)
    }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        super.onManifestChanged(eventSnippet, uri, manifest)
    }

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) {
        super.onUserInteraction(eventSnippet, action)
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        super.onPlayModeChanged(eventSnippet)
    }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) {
        super.onMultiTrackChanged(eventSnippet)
    }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) {
        super.onQualityChangeStarted(eventSnippet)
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        super.onQualityChangeCompleted(eventSnippet)
    }

    override fun onQualityChangeError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        super.onQualityChangeError(eventSnippet, exception)
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bandwidth: Long) {
        super.onBandwidthEstimate(eventSnippet, bandwidth)
    }

    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Track, mediaStartMs: Long, mediaEndMs: Long) {
        super.onDownstreamChanged(eventSnippet, track, mediaStartMs, mediaEndMs)
    }

    override fun onDecoderInitialized(eventSnippet: EventSnippet, type: Int, decoderName: String, initializedTimestampMs: Long) {
        super.onDecoderInitialized(eventSnippet, type, decoderName, initializedTimestampMs)
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        super.onMediaTextChanged(eventSnippet)
    }

    override fun onDataLoadCompleted(
        eventSnippet: EventSnippet,
        uri: Uri,
        fromCache: Boolean,
        loadStartMs: Long,
        loadEndMs: Long,
        bytesLoaded: Long
    ) {
        super.onDataLoadCompleted(eventSnippet, uri, fromCache, loadStartMs, loadEndMs, bytesLoaded)
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        super.onDataLoadStarted(eventSnippet, uri)
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        super.onLiveStatusChanged(eventSnippet)
    }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, positionMs: Long, windowStartMs: Long) {
        super.onLiveTimeUpdated(eventSnippet, positionMs, windowStartMs)
    }

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        super.onLiveMetadataChanged(eventSnippet, metadata)
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, positionMs: Long) {
        super.onClippingLoaded(eventSnippet, positionMs)
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        super.onTimelineChanged(oldEventSnippet, newEventSnippet)
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        super.onVideoTrackChanged(eventSnippet)
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        super.onPowerConnectivityChanged(eventSnippet)
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        super.onBatteryChanged(eventSnippet)
    }

    override fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: AnalyticsEvent) {
        super.onUndeliveredAnalyticsEvent(eventSnippet, event)
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        super.onUpdateSnapshot(eventSnippet)
    }
}
