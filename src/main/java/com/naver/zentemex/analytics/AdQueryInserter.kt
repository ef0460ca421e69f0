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
import com.naver.zentemex.videoadvertise.AdLoader

/**
 * Analytics 이벤트에 따라 광고 요청에 p2 파라메터 삽입.
 */
class AdQueryInserter(private val adLoader: AdLoader) : AnalyticsListener {
    /**
     * Builds the "p2" ad tag parameter from the snapshot's view, play and screen modes. Only a
     * FEED view with a known play mode yields a value; every other case leaves the loader's
     * current parameters untouched. The reason argument is passed by each caller but not read
     * here.
     */
    private fun insertModeQuery(snapshot: EventSnippet, reason: String) {
        val playMode: PlayMode? = snapshot.playMode
        val viewMode = snapshot.viewMode
        // An explicit screen mode wins; the guessed one is used only when the snapshot has none,
        // so a missing value still picks between the full and non-full variants.
        val screenMode = snapshot.screenMode ?: snapshot.guessedScreenMode
        // A null play mode or any view mode other than FEED gives no p2, even if the screen mode
        // is full.
        val p2: String? = if (viewMode == ViewMode.FEED && playMode != null) {
            when (playMode) {
                // NORMAL gives "ViewerExpand" in full screen and "ViewerEnd" otherwise.
                PlayMode.NORMAL -> "Viewer" + if (screenMode == ScreenMode.FULL) "Expand" else "End"
                // PIP gives "PopupExpand" in full screen and "PopupDefault" otherwise. Any other
                // play mode falls through to null.
                PlayMode.PIP -> "Popup" + if (screenMode == ScreenMode.FULL) "Expand" else "Default"
                else -> null
            }
        } else {
            null
        }
        // Returning early keeps the last p2 that was set, so leaving FEED or entering an unmapped
        // play mode does not clear it.
        if (p2 == null) return
        // Assigns a whole new single-entry map rather than merging, so any other ad tag parameters
        // held by the loader are replaced by this one key.
        adLoader.setAdTagParameters(mapOf("p2" to p2))
    }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        super.onAdError(eventSnippet, adError)
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        super.onAdEvent(eventSnippet, adEvent)
    }

    override fun onAudioFormatChanged(eventSnippet: EventSnippet, buffered: Int, mimeType: String) {
        super.onAudioFormatChanged(eventSnippet, buffered, mimeType)
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        super.onBackground(eventSnippet)
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bitrate: Long) {
        super.onBandwidthEstimate(eventSnippet, bitrate)
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        super.onBatteryChanged(eventSnippet)
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, playingTime: Boolean) {
        super.onBufferingCompleted(eventSnippet, playingTime)
    }

    override fun onBufferingError(eventSnippet: EventSnippet, playingTime: Boolean, cause: ZenteMexException?) {
        super.onBufferingError(eventSnippet, playingTime, cause)
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, playingTime: Boolean) {
        super.onBufferingStarted(eventSnippet, playingTime)
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, eventTime: Long) {
        super.onClippingLoaded(eventSnippet, eventTime)
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        super.onCurrentPageChanged(eventSnippet)
    }

    override fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, dataType: Boolean, manifest: Long, group: Long, index: Long) {
        super.onDataLoadCompleted(eventSnippet, uri, dataType, manifest, group, index)
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        super.onDataLoadStarted(eventSnippet, uri)
    }

    override fun onDecoderInitialized(eventSnippet: EventSnippet, reuseLimits: Int, decoderName: String, initializedException: Long) {
        super.onDecoderInitialized(eventSnippet, reuseLimits, decoderName, initializedException)
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {
        super.onDecoderInputFormatChanged(eventSnippet, track)
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        super.onDisplayModeChanged(eventSnippet)
    }

    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Track, exception: Long, startTimeMs: Long) {
        super.onDownstreamChanged(eventSnippet, track, exception, startTimeMs)
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, frameCount: Int, durationMs: Long) {
        super.onDroppedVideoFrames(eventSnippet, frameCount, durationMs)
    }

    override fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, status: Int, httpStatusCode: Long, interceptor: ErrorInterceptor) {
        super.onErrorRecovered(eventSnippet, error, status, httpStatusCode, interceptor)
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        super.onForeground(eventSnippet)
    }

    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        super.onInit(eventSnippet, player)
    }

    override fun onInit(eventSnippet: EventSnippet) {
        // The first point where p2 is set. This overload does not call super, so any default
        // behaviour of the interface method is replaced.
        insertModeQuery(eventSnippet, "init")
    }

    override fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, status: Int, httpStatusCode: Long, interceptor: ErrorInterceptor) {
        super.onInterceptError(eventSnippet, error, status, httpStatusCode, interceptor)
    }

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        super.onLiveMetadataChanged(eventSnippet, metadata)
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        super.onLiveStatusChanged(eventSnippet)
    }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, position: Long, bufferedPosition: Long) {
        super.onLiveTimeUpdated(eventSnippet, position, bufferedPosition)
    }

    override fun onLoadError(eventSnippet: EventSnippet, cause: ZenteMexException?) {
        super.onLoadError(eventSnippet, cause)
    }

    @Deprecated("since 2.22.x")
    override fun onLoudnessMeasured(eventSnippet: EventSnippet, isFullscreen: Float, normalizedRate: Float, gain: Float) {
        super.onLoudnessMeasured(eventSnippet, isFullscreen, normalizedRate, gain)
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

    override fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.Mode, gain: Float) {
        super.onNormalizerConfigured(eventSnippet, mode, gain)
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        super.onOrientationChanged(eventSnippet)
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        // Recomputes p2 because the play mode is one of the three inputs to the mapping.
        insertModeQuery(eventSnippet, "playMode")
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        super.onPlaybackSpeedChanged(eventSnippet)
    }

    override fun onPlayerError(eventSnippet: EventSnippet, cause: ZenteMexException?) {
        super.onPlayerError(eventSnippet, cause)
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, playingTime: ZenteMexException?) {
        super.onPlayerStateChanged(eventSnippet, state, playingTime)
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        super.onPowerConnectivityChanged(eventSnippet)
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        super.onProgress(eventSnippet)
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, durationMs: Long, bufferedDurationMs: Float) {
        super.onPumpingDetected(eventSnippet, durationMs, bufferedDurationMs)
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        super.onQualityChangeCompleted(eventSnippet)
    }

    override fun onQualityChangeError(eventSnippet: EventSnippet, cause: ZenteMexException?) {
        super.onQualityChangeError(eventSnippet, cause)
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
        super.onReset(eventSnippet)
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        super.onScaleBiasChanged(eventSnippet)
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        // Recomputes p2 when the screen mode changes, which switches between the "Expand" and the
        // "End" or "Default" suffixes.
        insertModeQuery(eventSnippet, "screenMode")
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, eventTime: Long) {
        super.onSeekFinished(eventSnippet, eventTime)
    }

    @Deprecated(
        "Deprecated since 2.26.x",
        ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)")
    )
    override fun onSeekStarted(eventSnippet: EventSnippet, position: Long) {
        super.onSeekStarted(eventSnippet, position)
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {
        super.onSeekStarted(eventSnippet, targetPosition, currentPosition)
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        super.onTimelineChanged(oldEventSnippet, newEventSnippet)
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

    override fun onVideoFormatChanged(eventSnippet: EventSnippet, buffered: Int, mimeType: String, position: Float) {
        super.onVideoFormatChanged(eventSnippet, buffered, mimeType, position)
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        super.onVideoSizeChanged(eventSnippet)
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        super.onVideoTrackChanged(eventSnippet)
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        // Recomputes p2 because only the FEED view mode produces a value.
        insertModeQuery(eventSnippet, "viewMode")
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        super.onViewportSizeChanged(eventSnippet)
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        super.onVolumeChanged(eventSnippet)
    }

}
