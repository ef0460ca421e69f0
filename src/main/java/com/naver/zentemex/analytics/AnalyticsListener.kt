package com.naver.zentemex.analytics

import android.net.Uri
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent

/**
 * Every callback has an empty default body, so an implementation overrides only the events it
 * needs and stays source-compatible when new callbacks are added.
 */
@Suppress("unused")
interface AnalyticsListener {
    fun onInit(eventSnippet: EventSnippet) {}
    /**
     * Both onInit overloads have empty defaults, so an implementation that needs the player
     * overrides this one and the other can stay empty.
     */
    fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {}
    fun onRelease(eventSnippet: EventSnippet) {}
    fun onReset(eventSnippet: EventSnippet) {}
    /**
     * The exception is nullable, so implementations must handle a state change that carries no
     * error.
     */
    fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, exception: ZenteMexException?) {}
    fun onProgress(eventSnippet: EventSnippet) {}
    fun onLoadError(eventSnippet: EventSnippet, exception: ZenteMexException?) {}
    fun onPlayerError(eventSnippet: EventSnippet, exception: ZenteMexException?) {}
    @Deprecated("Deprecated since 2.26.x", ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)"))
    fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long) {}
    fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {}
    fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {}
    fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {}
    /**
     * The same callback covers initial buffering and rebuffering, told apart only by
     * isRebuffering.
     */
    fun onBufferingCompleted(eventSnippet: EventSnippet, isRebuffering: Boolean) {}
    fun onBufferingStarted(eventSnippet: EventSnippet, isRebuffering: Boolean) {}
    fun onBufferingError(eventSnippet: EventSnippet, isRebuffering: Boolean, exception: ZenteMexException?) {}
    fun onScaleBiasChanged(eventSnippet: EventSnippet) {}
    fun onDisplayModeChanged(eventSnippet: EventSnippet) {}
    fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {}
    fun onQualityChangeStarted(eventSnippet: EventSnippet) {}
    fun onQualityChangeCompleted(eventSnippet: EventSnippet) {}
    fun onQualityChangeError(eventSnippet: EventSnippet, exception: ZenteMexException?) {}
    fun onMediaTextChanged(eventSnippet: EventSnippet) {}
    fun onVolumeChanged(eventSnippet: EventSnippet) {}
    fun onMultiTrackChanged(eventSnippet: EventSnippet) {}
    fun onViewportSizeChanged(eventSnippet: EventSnippet) {}
    fun onVideoSizeChanged(eventSnippet: EventSnippet) {}
    fun onScreenModeChanged(eventSnippet: EventSnippet) {}
    fun onVideoTrackChanged(eventSnippet: EventSnippet) {}
    fun onLiveStatusChanged(eventSnippet: EventSnippet) {}
    /**
     * Two time values arrive together, so implementations can read either one without a second
     * callback.
     */
    fun onLiveTimeUpdated(eventSnippet: EventSnippet, realTimeMs: Long, approximateTime: Long) {}
    /**
     * Metadata and manifest are typed as Any, so implementations must check the runtime type
     * before using them.
     */
    fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {}
    fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {}
    fun onPlayModeChanged(eventSnippet: EventSnippet) {}
    fun onCurrentPageChanged(eventSnippet: EventSnippet) {}
    fun onViewModeChanged(eventSnippet: EventSnippet) {}
    fun onOrientationChanged(eventSnippet: EventSnippet) {}
    fun onBatteryChanged(eventSnippet: EventSnippet) {}
    fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {}
    fun onForeground(eventSnippet: EventSnippet) {}
    fun onBackground(eventSnippet: EventSnippet) {}
    fun onUserInteraction(eventSnippet: EventSnippet, action: String) {}
    fun onUpdateSnapshot(eventSnippet: EventSnippet) {}
    /**
     * Takes an AnalyticsEvent, a type separate from the callbacks here, so listeners can still
     * receive such events without a dedicated method.
     */
    fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: AnalyticsEvent) {}

    // video track events
    fun onVideoFormatChanged(eventSnippet: EventSnippet, bitrate: Int, mimeType: String, frameRate: Float) {}
    fun onDecoderInitialized(eventSnippet: EventSnippet, trackType: Int, decoderName: String, initializationDurationMs: Long) {}
    fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {}
    fun onDownstreamChanged(eventSnippet: EventSnippet, track: Track, startTimeMs: Long, endTimeMs: Long) {}
    fun onRenderedFirstFrame(eventSnippet: EventSnippet) {}
    fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedFrames: Int, elapsedMs: Long) {}

    // audio track events
    fun onAudioFormatChanged(eventSnippet: EventSnippet, bitrate: Int, mimeType: String) {}

    // data load
    fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {}
    /**
     * The canceled flag, not the uri, marks a load that did not finish; bytesLoaded and the
     * durations arrive together so a listener can relate bytes to time.
     */
    fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, canceled: Boolean, bytesLoaded: Long, loadDuration: Long, mediaDuration: Long) {}

    // error interceptor
    fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, retryCount: Int, errorDurationMs: Long, interceptor: ErrorInterceptor) {}
    /**
     * Has the same parameters as onInterceptError, so a listener can match the two calls by
     * interceptor and retryCount.
     */
    fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, retryCount: Int, errorDurationMs: Long, interceptor: ErrorInterceptor) {}

    // bandwidth
    fun onBandwidthEstimate(eventSnippet: EventSnippet, bitrate: Long) {}

    // ads
    fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {}
    fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {}

    // loudness
    @Deprecated("since 2.22.x")
    fun onLoudnessMeasured(eventSnippet: EventSnippet, targetLoudness: Float, integratedLoudness: Float, loudnessDifference: Float) {}
    fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.Mode, targetLoudness: Float) {}

    // misc
    fun onClippingLoaded(eventSnippet: EventSnippet, realDurationMs: Long) {}
    fun onPumpingDetected(eventSnippet: EventSnippet, position: Long, pumpingValue: Float) {}
}
