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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Wraps another AnalyticsListener. Every callback forwards the stored snapshot, not the snippet it
 * was given, and only when the snapshot passes dispatchFilter. Until onUpdateSnapshot has run
 * once, the snapshot is null and every event is dropped.
 */
open class FilterAnalytics @JvmOverloads constructor(
    private val baseAnalytics: AnalyticsListener,
    private val dispatchFilter: ((EventSnippet) -> Boolean)? = null,
    interceptors: List<(EventSnippet) -> EventSnippet> = emptyList()
) : AnalyticsListener {
    /**
     * A copy-on-write list lets add and remove run while a fold is iterating. The fold sees the
     * list as it was when it started, so a change affects only later refreshes.
     */
    private val interceptors =
        CopyOnWriteArrayList<(EventSnippet) -> EventSnippet>(interceptors)
    /**
     * Public and writable. A value assigned from outside is forwarded as is, without interceptors,
     * until the next onUpdateSnapshot or interceptor change.
     */
    var snapshot: EventSnippet? = null

    // Hands the stored snapshot to next only when it passes the dispatch filter.
    private fun forwardIfAccepted(next: (EventSnippet) -> Unit) {
        // The incoming snippet is never read here. If snapshot is null or the filter rejects it,
        // next is not called and the event is silently lost.
        snapshot?.takeIf(::passesFilter)?.let(next)
    }

    /**
     * Interceptors run in list order, and each receives the previous one's result. For example,
     * with [a, b], the result is b(a(initial)). An empty list returns initial unchanged.
     */
    private fun List<(EventSnippet) -> EventSnippet>.runInterceptors(
        initial: EventSnippet
    ): EventSnippet = fold(initial) { acc, interceptor -> interceptor(acc) }

    private fun applyInterceptors(eventSnippet: EventSnippet): EventSnippet {
        return interceptors.runInterceptors(eventSnippet)
    }

    private fun passesFilter(eventSnippet: EventSnippet): Boolean {
        // A null filter accepts every snapshot.
        return dispatchFilter?.invoke(eventSnippet) ?: true
    }

    private fun refreshSnapshot(eventSnippet: EventSnippet) {
        snapshot = applyInterceptors(eventSnippet)
    }

    /**
     * New interceptors are appended, so they run after the existing ones.
     */
    fun addInterceptors(vararg interceptor: ((EventSnippet) -> EventSnippet)) {
        this.interceptors.addAll(interceptor)
        // The stored snapshot is rebuilt right away, so later events reflect the new chain without
        // waiting for onUpdateSnapshot. The input is the current snapshot, which has already
        // passed through the earlier interceptors. Nothing happens while the snapshot is null.
        snapshot?.also(::refreshSnapshot)
    }

    /**
     * Removal uses equals, which for lambdas means the same instance. Passing a new lambda with
     * identical code removes nothing.
     */
    fun removeInterceptors(vararg interceptor: ((EventSnippet) -> EventSnippet)) {
        this.interceptors.removeAll(interceptor)
        // Same rebuild as in addInterceptors. The input is the current snapshot, so whatever
        // removed interceptors already changed in it stays in the stored value.
        snapshot?.also(::refreshSnapshot)
    }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        forwardIfAccepted { baseAnalytics.onAdError(it, adError) }
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        forwardIfAccepted { baseAnalytics.onAdEvent(it, adEvent) }
    }

    override fun onAudioFormatChanged(eventSnippet: EventSnippet, trackType: Int, mimeType: String) {
        forwardIfAccepted { baseAnalytics.onAudioFormatChanged(it, trackType, mimeType) }
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onBackground(it) }
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bitratesEstimate: Long) {
        forwardIfAccepted { baseAnalytics.onBandwidthEstimate(it, bitratesEstimate) }
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onBatteryChanged(it) }
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, forward: Boolean) {
        forwardIfAccepted { baseAnalytics.onBufferingCompleted(it, forward) }
    }

    override fun onBufferingError(eventSnippet: EventSnippet, forward: Boolean, exception: ZenteMexException?) {
        forwardIfAccepted { baseAnalytics.onBufferingError(it, forward, exception) }
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, forward: Boolean) {
        forwardIfAccepted { baseAnalytics.onBufferingStarted(it, forward) }
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, durationMs: Long) {
        forwardIfAccepted { baseAnalytics.onClippingLoaded(it, durationMs) }
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onCurrentPageChanged(it) }
    }

    override fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, isFromCache: Boolean, bytesLoaded: Long, loadDurationMs: Long, startTimeMs: Long) {
        forwardIfAccepted { baseAnalytics.onDataLoadCompleted(it, uri, isFromCache, bytesLoaded, loadDurationMs, startTimeMs) }
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        forwardIfAccepted { baseAnalytics.onDataLoadStarted(it, uri) }
    }

    override fun onDecoderInitialized(eventSnippet: EventSnippet, trackType: Int, decoderName: String, initializationDurationMs: Long) {
        forwardIfAccepted { baseAnalytics.onDecoderInitialized(it, trackType, decoderName, initializationDurationMs) }
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {
        forwardIfAccepted { baseAnalytics.onDecoderInputFormatChanged(it, track) }
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onDisplayModeChanged(it) }
    }

    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Track, startTimeMs: Long, durationMs: Long) {
        forwardIfAccepted { baseAnalytics.onDownstreamChanged(it, track, startTimeMs, durationMs) }
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedFramesCount: Int, elapsedMs: Long) {
        forwardIfAccepted { baseAnalytics.onDroppedVideoFrames(it, droppedFramesCount, elapsedMs) }
    }

    override fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, strategy: Int, retryDelayMs: Long, interceptor: ErrorInterceptor) {
        forwardIfAccepted { baseAnalytics.onErrorRecovered(it, error, strategy, retryDelayMs, interceptor) }
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onForeground(it) }
    }

    override fun onInit(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onInit(it) }
    }

    override fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, strategy: Int, retryDelayMs: Long, interceptor: ErrorInterceptor) {
        forwardIfAccepted { baseAnalytics.onInterceptError(it, error, strategy, retryDelayMs, interceptor) }
    }

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        forwardIfAccepted { baseAnalytics.onLiveMetadataChanged(it, metadata) }
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onLiveStatusChanged(it) }
    }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, liveTimeMs: Long, bufferedTimeMs: Long) {
        forwardIfAccepted { baseAnalytics.onLiveTimeUpdated(it, liveTimeMs, bufferedTimeMs) }
    }

    override fun onLoadError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        forwardIfAccepted { baseAnalytics.onLoadError(it, exception) }
    }

    override fun onLoudnessMeasured(eventSnippet: EventSnippet, integratedLoudnessLufs: Float, truePeakDbfs: Float, loudnessRatio: Float) {
        forwardIfAccepted { baseAnalytics.onLoudnessMeasured(it, integratedLoudnessLufs, truePeakDbfs, loudnessRatio) }
    }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        forwardIfAccepted { baseAnalytics.onManifestChanged(it, uri, manifest) }
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onMediaTextChanged(it) }
    }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onMultiTrackChanged(it) }
    }

    override fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.Mode, targetDbfs: Float) {
        forwardIfAccepted { baseAnalytics.onNormalizerConfigured(it, mode, targetDbfs) }
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onOrientationChanged(it) }
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onPlayModeChanged(it) }
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onPlaybackSpeedChanged(it) }
    }

    override fun onPlayerError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        forwardIfAccepted { baseAnalytics.onPlayerError(it, exception) }
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, exception: ZenteMexException?) {
        forwardIfAccepted { baseAnalytics.onPlayerStateChanged(it, state, exception) }
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onPowerConnectivityChanged(it) }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onProgress(it) }
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, pumpDurationMs: Long, pumpRatio: Float) {
        forwardIfAccepted { baseAnalytics.onPumpingDetected(it, pumpDurationMs, pumpRatio) }
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onQualityChangeCompleted(it) }
    }

    override fun onQualityChangeError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        forwardIfAccepted { baseAnalytics.onQualityChangeError(it, exception) }
    }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onQualityChangeStarted(it) }
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onRelease(it) }
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onRenderedFirstFrame(it) }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onReset(it) }
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onScaleBiasChanged(it) }
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onScreenModeChanged(it) }
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, positionMs: Long) {
        forwardIfAccepted { baseAnalytics.onSeekFinished(it, positionMs) }
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, positionMs: Long) {
        forwardIfAccepted { baseAnalytics.onSeekStarted(it, positionMs) }
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        // Only the new snippet is swapped for the stored snapshot. The old snippet reaches the
        // base listener exactly as received, without interceptors or filtering.
        forwardIfAccepted { baseAnalytics.onTimelineChanged(oldEventSnippet, it) }
    }

    override fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: AnalyticsEvent) {
        forwardIfAccepted { baseAnalytics.onUndeliveredAnalyticsEvent(it, event) }
    }

    /**
     * Order matters: the snapshot must be rebuilt before forwarding, so the base listener gets the
     * intercepted and filtered value. Swapping these lines would send the previous snapshot, or
     * nothing at all on the first call.
     */
    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        refreshSnapshot(eventSnippet)
        forwardIfAccepted(baseAnalytics::onUpdateSnapshot)
    }

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) {
        forwardIfAccepted { baseAnalytics.onUserInteraction(it, action) }
    }

    override fun onVideoFormatChanged(eventSnippet: EventSnippet, bitrate: Int, mimeType: String, aspectRatio: Float) {
        forwardIfAccepted { baseAnalytics.onVideoFormatChanged(it, bitrate, mimeType, aspectRatio) }
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onVideoSizeChanged(it) }
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onVideoTrackChanged(it) }
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onViewModeChanged(it) }
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onViewportSizeChanged(it) }
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        forwardIfAccepted { baseAnalytics.onVolumeChanged(it) }
    }

    /**
     * This overload is forwarded separately from onInit(eventSnippet). Each one reaches only the
     * matching method on the base listener.
     */
    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        forwardIfAccepted { baseAnalytics.onInit(it, player) }
    }

    /**
     * This overload is forwarded separately from the two-argument onSeekStarted and keeps
     * currentPositionMs.
     */
    override fun onSeekStarted(eventSnippet: EventSnippet, positionMs: Long, currentPositionMs: Long) {
        forwardIfAccepted { baseAnalytics.onSeekStarted(it, positionMs, currentPositionMs) }
    }
}
