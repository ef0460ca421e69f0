package com.naver.zentemex.analytics

import android.net.Uri
import android.util.Log
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.utils.formatTime
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent

/**
 * Writes one Android log line per analytics callback, all under the same tag and priority. The
 * priority is passed to Log.println as is, so it should be one of the Log constants (VERBOSE
 * through ASSERT). snippetPrinter controls how each EventSnippet is rendered and defaults to its
 * toString().
 */
class DebugAnalytics(
        private val tag: String,
        private val level: Int = Log.VERBOSE,
        private val snippetPrinter: (EventSnippet) -> String = { it.toString() }
) : AnalyticsListener {

    init {
        // Logged at construction, so the log shows where this listener's output begins, even
        // before any player callback arrives.
        Log.println(level, tag, "init DebugAnalytics >>>>>>>>>")
    }

    // The snippet text comes from snippetPrinter, so a custom printer changes every message in
    // this class the same way; a printer that throws makes the callback throw.
    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        Log.println(level, tag, "onAdError(${snippetPrinter(eventSnippet)}, adError=$adError)")
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        Log.println(level, tag, "onAdEvent(${snippetPrinter(eventSnippet)}, adEvent=$adEvent)")
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onBackground(${snippetPrinter(eventSnippet)})")
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bitrate: Long) {
        Log.println(level, tag, "onBandwidthEstimate(${snippetPrinter(eventSnippet)}, bitrate=$bitrate)")
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onBatteryChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, isRebuffering: Boolean) {
        Log.println(level, tag, "onBufferingCompleted(${snippetPrinter(eventSnippet)}, isRebuffering=$isRebuffering)")
    }

    // The exception may be null, and the string template then prints "null" instead of failing.
    override fun onBufferingError(eventSnippet: EventSnippet, isRebuffering: Boolean, exception: ZenteMexException?) {
        Log.println(level, tag, "onBufferingError(${snippetPrinter(eventSnippet)}, isRebuffering=$isRebuffering, exception=$exception)")
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, isRebuffering: Boolean) {
        Log.println(level, tag, "onBufferingStarted(${snippetPrinter(eventSnippet)}, isRebuffering=$isRebuffering)")
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, realDurationMs: Long) {
        // The message has no closing parenthesis after realDurationMs.
        Log.println(level, tag, "onClippingLoaded(${snippetPrinter(eventSnippet)}, realDurationMs=$realDurationMs")
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onCurrentPageChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, canceled: Boolean,
                                     bytesLoaded: Long, loadDuration: Long, mediaDuration: Long) {
        // The message is split across two string literals only for line length; it still becomes a
        // single log entry.
        Log.println(level, tag, "onDataLoadCompleted(${snippetPrinter(eventSnippet)}, uri=$uri, canceled=$canceled, " +
                "bytesLoaded=$bytesLoaded, loadDuration=$loadDuration, mediaDuration=$mediaDuration)")
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        Log.println(level, tag, "onDataLoadStarted(${snippetPrinter(eventSnippet)}, uri=$uri)")
    }

    override fun onDecoderInitialized(eventSnippet: EventSnippet, trackType: Int,
                                      decoderName: String, initializationDurationMs: Long) {
        // trackType is printed as a raw Int and is not mapped to a name.
        Log.println(level, tag, "onDecoderInitialized(${snippetPrinter(eventSnippet)}, trackType=$trackType, decoderName=$decoderName, initializationDurationMs=$initializationDurationMs)")
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {
        // The track is printed without a "track=" label, and the message has no closing
        // parenthesis.
        Log.println(level, tag, "onDecoderInputFormatChanged(${snippetPrinter(eventSnippet)}, $track")
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onDisplayModeChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Track, startTimeMs: Long, endTimeMs: Long) {
        Log.println(level, tag, "onDownstreamChanged(${snippetPrinter(eventSnippet)}, track=$track, startTimeMs=$startTimeMs, endTimeMs=$endTimeMs)")
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedFrames: Int, elapsedMs: Long) {
        Log.println(level, tag, "onDroppedVideoFrames(${snippetPrinter(eventSnippet)}, droppedFrames=$droppedFrames, elapsedMs=$elapsedMs)")
    }

    // Takes the same arguments as onInterceptError, so the two messages differ only in their
    // callback name.
    override fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, retryCount: Int,
                                  errorDurationMs: Long, interceptor: ErrorInterceptor) {
        Log.println(level, tag, "onErrorRecovered(${snippetPrinter(eventSnippet)}, error=$error, retryCount=$retryCount, errorDurationMs=$errorDurationMs, interceptor=$interceptor)")
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onForeground(${snippetPrinter(eventSnippet)})")
    }

    override fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, retryCount: Int,
                                  errorDurationMs: Long, interceptor: ErrorInterceptor) {
        Log.println(level, tag, "onInterceptError(${snippetPrinter(eventSnippet)}, error=$error, retryCount=$retryCount, errorDurationMs=$errorDurationMs, interceptor=$interceptor)")
    }

    // metadata is typed Any, so what gets printed depends on that object's toString().
    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        Log.println(level, tag, "onLiveMetadataChanged(${snippetPrinter(eventSnippet)}, metadata=$metadata)")
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onLiveStatusChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, realTimeMs: Long, approximateTime: Long) {
        // Both times are passed through formatTime instead of being printed as raw milliseconds,
        // so the log shows formatted values. The message has no closing parenthesis.
        Log.println(level, tag, "onLiveTimeUpdated(${snippetPrinter(eventSnippet)}, realTimeMs=${realTimeMs.formatTime()}, approximateTime=${approximateTime.formatTime()}")
    }

    override fun onLoadError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        Log.println(level, tag, "onLoadError(${snippetPrinter(eventSnippet)}, exception=$exception)")
    }

    override fun onLoudnessMeasured(eventSnippet: EventSnippet, targetLoudness: Float, integratedLoudness: Float, loudnessDifference: Float) {
        Log.println(level, tag, "onLoudnessMeasured(${snippetPrinter(eventSnippet)}, targetLoudness=$targetLoudness, integratedLoudness=$integratedLoudness, loudnessDifference=$loudnessDifference)")
    }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        // manifest is typed Any and printed through its toString(), which can produce a long line.
        // The message has no closing parenthesis.
        Log.println(level, tag, "onManifestChanged(${snippetPrinter(eventSnippet)}, uri=$uri, manifest=$manifest")
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onMediaTextChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onMultiTrackChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.Mode, targetLoudness: Float) {
        Log.println(level, tag, "onNormalizerConfigured(${snippetPrinter(eventSnippet)}, mode=$mode, targetLoudness=$targetLoudness)")
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onOrientationChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onPlayModeChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onPlaybackSpeedChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onPlayerError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        Log.println(level, tag, "onPlayerError(${snippetPrinter(eventSnippet)}, exception=$exception)")
    }

    // exception may be null here as well and is printed as "null".
    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, exception: ZenteMexException?) {
        Log.println(level, tag, "onPlayerStateChanged(${snippetPrinter(eventSnippet)}, state=$state, exception=$exception)")
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onPowerConnectivityChanged(${snippetPrinter(eventSnippet)})")
    }

    // Called for every progress update, so at a low priority such as the default VERBOSE this can
    // dominate the log.
    override fun onProgress(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onProgress(${snippetPrinter(eventSnippet)})")
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, position: Long, pumpingValue: Float) {
        Log.println(level, tag, "onPumpingDetected(${snippetPrinter(eventSnippet)}, position=$position, pumpingValue=$pumpingValue)")
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onQualityChangeCompleted(${snippetPrinter(eventSnippet)})")
    }

    override fun onQualityChangeError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        Log.println(level, tag, "onQualityChangeError(${snippetPrinter(eventSnippet)}, exception=$exception)")
    }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onQualityChangeStarted(${snippetPrinter(eventSnippet)})")
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onRelease(${snippetPrinter(eventSnippet)})")
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onRenderedFirstFrame(${snippetPrinter(eventSnippet)})")
    }

    override fun onReset(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onReset(${snippetPrinter(eventSnippet)})")
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onScaleBiasChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onScreenModeChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        // Only the snippet is printed; the position argument does not appear in the message.
        Log.println(level, tag, "onSeekFinished(${snippetPrinter(eventSnippet)})")
    }

    // The only callback that receives two snippets. Both are rendered by the same snippetPrinter
    // and labeled old and new.
    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        Log.println(level, tag, "onTimelineChanged(old=${snippetPrinter(oldEventSnippet)}, new=${snippetPrinter(newEventSnippet)})")
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onVideoSizeChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onVideoTrackChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onViewModeChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onViewportSizeChanged(${snippetPrinter(eventSnippet)})")
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        Log.println(level, tag, "onVolumeChanged(${snippetPrinter(eventSnippet)})")
    }

    // The player is printed through its toString().
    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        Log.println(level, tag, "onInit(${snippetPrinter(eventSnippet)}, player=$player)")
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long) {
        // Only the snippet is printed; targetPosition does not appear in the message.
        Log.println(level, tag, "onSeekStarted(${snippetPrinter(eventSnippet)})")
    }

    // Overridden with an empty body, so snapshot updates produce no log output at all.
    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        // Snapshot updates are not logged.
    }
}
