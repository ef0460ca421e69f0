package com.naver.zentemex.analytics.trackings

import android.net.Uri
import com.naver.zentemex.MediaTracking
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.Http
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.subscribeOnIo
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

private const val TAG = "TrackingAnalytics"

/**
 * One scheduled beacon: PROGRESS fires once at intervalMs, REPETITION at every multiple of it;
 * count is how many intervals were already sent.
 */
private class Tracking(val uri: Uri?, val intervalMs: Long, var count: Int = 0)

private fun toTracking(mediaTracking: MediaTracking) = Tracking(mediaTracking.uri, mediaTracking.offsetMs)

class TrackingAnalytics : AnalyticsListener {
    companion object {
    }

    private val disposables = CompositeDisposable()
    private var progressQueue: ConcurrentLinkedQueue<Tracking>? = null
    private var repetitionList: MutableList<Tracking>? = null

    /**
     * Builds the list of REPETITION trackings sorted by offset and, when playback starts past
     * zero, advances each count so beacons for intervals already passed are not sent again.
     */
    private fun adjustRepetitionTrackingList(initialWatchingTime: Long, trackingList: Sequence<MediaTracking>): MutableList<Tracking> {
        // A copy-on-write list lets onProgress iterate while sendTracking changes counts on the
        // elements without a ConcurrentModificationException.
        val repetitionList = CopyOnWriteArrayList(trackingList.filter { it.event == TrackingEventType.REPETITION }
                .sortedBy { it.offsetMs }
                .asSequence()
                .map {
                    toTracking(it)
                }
                .toList())

        if (initialWatchingTime > 0) {
            repetitionList.forEach {

                // Only raises the count when the start time lies beyond the next due interval.
                // Example: intervalMs 30000, count 0, initialWatchingTime 95000 gives 95000 >
                // 30000, so count becomes 95000 / 30000 = 3 and the next send waits until 120000.
                if (initialWatchingTime > (it.count + 1) * it.intervalMs) {
                    // Integer division rounds down, so a start time that falls exactly on an
                    // interval boundary still leaves that boundary as already counted.
                    it.count = (initialWatchingTime / it.intervalMs).toInt()
                }
            }
        }

        return repetitionList
    }

    /**
     * Does nothing when the tracking has no uri, and then the count is not advanced either, so a
     * repetition without a uri never moves past its first interval.
     */
    private fun sendTracking(tracking: Tracking) = tracking.uri?.let {
        sendRequest(it)
        // The count advances as soon as the request is queued, not when it succeeds, so a failed
        // request is not retried.
        tracking.count += 1
    }

    /**
     * Clears both schedules and disposes pending requests; after this onProgress sends nothing
     * until setup runs again.
     */
    private fun reset() {
        progressQueue?.clear()
        progressQueue = null

        repetitionList?.clear()
        repetitionList = null

        disposables.clear()
    }

    private fun sendRequest(uri: Uri) {
        // Uri.EMPTY is skipped so that an empty tracking address never turns into a network
        // request.
        if (uri == Uri.EMPTY) {
            Logger.debug(TAG, "send : uri is empty")
            return
        }

        val disposable = uri.httpGet(headers = Http.headers(),
                        logging = TAG).executeAsSingle().subscribeOnIo().subscribe({
                    Logger.error(TAG, "Send Log Success")
                }, {
                    Logger.warn(TAG, "Send Log Failed message : ${it?.message}", it)
                })
        // Requests are held so that reset can cancel any still in flight.
        disposables += disposable
    }

    /**
     * Builds the one-shot PROGRESS queue and the REPETITION list from the media's trackings. A
     * negative start time leaves both schedules empty.
     */
    private fun setup(trackingList: List<MediaTracking>, initialWatchingTime: Long = 0) {
        Logger.error(TAG, "setup : initialWatchingTime = $initialWatchingTime")
        if (initialWatchingTime < 0) {
            return
        }

        val sequence = trackingList.asSequence()

        progressQueue = ConcurrentLinkedQueue(
                sequence.filter { it.event == TrackingEventType.PROGRESS && (it.offsetMs >= initialWatchingTime) }
                        .sortedBy { it.offsetMs }
                        .asSequence()
                        .map {
                            toTracking(it)
                        }
                        .toList())

        // Repetition counts are adjusted from the same start time so that both schedules agree on
        // where playback begins.
        repetitionList = adjustRepetitionTrackingList(initialWatchingTime, sequence)
    }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        super.onAdError(eventSnippet, adError)
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        super.onAdEvent(eventSnippet, adEvent)
    }

    override fun onAudioFormatChanged(eventSnippet: EventSnippet, index: Int, mimeType: String) {
        super.onAudioFormatChanged(eventSnippet, index, mimeType)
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

    override fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, isFromCache: Boolean, loadStartMs: Long, loadEndMs: Long, bytesLoaded: Long) {
        super.onDataLoadCompleted(eventSnippet, uri, isFromCache, loadStartMs, loadEndMs, bytesLoaded)
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        super.onDataLoadStarted(eventSnippet, uri)
    }

    override fun onDecoderInitialized(eventSnippet: EventSnippet, index: Int, decoderName: String, initializedMs: Long) {
        super.onDecoderInitialized(eventSnippet, index, decoderName, initializedMs)
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {
        super.onDecoderInputFormatChanged(eventSnippet, track)
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        super.onDisplayModeChanged(eventSnippet)
    }

    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Track, startMs: Long, endMs: Long) {
        super.onDownstreamChanged(eventSnippet, track, startMs, endMs)
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, count: Int, elapsedMs: Long) {
        super.onDroppedVideoFrames(eventSnippet, count, elapsedMs)
    }

    override fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, retryCount: Int, delayMs: Long, interceptor: ErrorInterceptor) {
        super.onErrorRecovered(eventSnippet, error, retryCount, delayMs, interceptor)
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        super.onForeground(eventSnippet)
    }

    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        super.onInit(eventSnippet, player)
    }

    override fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, retryCount: Int, delayMs: Long, interceptor: ErrorInterceptor) {
        super.onInterceptError(eventSnippet, error, retryCount, delayMs, interceptor)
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

    @Deprecated(message = "since 2.22.x")
    override fun onLoudnessMeasured(eventSnippet: EventSnippet, loudness: Float, truePeak: Float, range: Float) {
        super.onLoudnessMeasured(eventSnippet, loudness, truePeak, range)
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
        // A new load, the end of playback or an error clears the schedules, so that beacons from
        // one playback never carry over into the next.
        if (state == ZenteMex.State.LOADING ||
                state == ZenteMex.State.FINISHED ||
                state == ZenteMex.State.ERROR) {
            reset()
        }
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        super.onPowerConnectivityChanged(eventSnippet)
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        // Ad playback time is ignored; only content watching time drives the trackings.
        if (eventSnippet.isAd) return

        val watchingTime = eventSnippet.watchingTimeMs

        progressQueue?.let {
            if (it.isNotEmpty()) {
                // Only the head of the sorted queue is checked, so at most one PROGRESS beacon
                // goes out per callback. If several milestones are passed at once, they go out one
                // per later progress event.
                val peek = progressQueue?.peek()!!

                // The PROGRESS milestone is compared against intervalMs as produced by toTracking
                // for that entry.
                if (watchingTime >= peek.intervalMs) {
                    Logger.error(TAG, "onProgress : elapsed progress offset = ${peek.intervalMs} watchingTime = $watchingTime")
                    sendTracking(peek)
                    // The entry is removed even when sendTracking skipped it for lacking a uri, so
                    // each milestone is tried only once.
                    progressQueue?.poll()
                }
            }
        }

        repetitionList?.let {

            // This returns from onProgress itself, not just from the let block; nothing follows,
            // so the effect is the same.
            if (it.isEmpty()) return

            it.forEach {
                // A repetition fires each time watching time crosses the next multiple of its
                // interval. Example: intervalMs 10000, count 2 means it fires at 30000 or later,
                // then count becomes 3 and the next firing waits until 40000. A single callback
                // sends at most one beacon per entry, even after a large jump.
                if (watchingTime >= it.intervalMs * (it.count + 1)) {
                    Logger.error(TAG, "onProgress : elapsed repetition offset = ${it.intervalMs}  watchingTime = $watchingTime")
                    sendTracking(it)
                }
            }
        }
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, timeMs: Long, ratio: Float) {
        super.onPumpingDetected(eventSnippet, timeMs, ratio)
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

    /**
     * Releasing cancels pending requests and drops the schedules.
     */
    override fun onRelease(eventSnippet: EventSnippet) {
        reset()
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        if (eventSnippet.isAd) {

        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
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

    @Deprecated(message = "Deprecated since 2.26.x", replaceWith = ReplaceWith(expression = "fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)"))
    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long) {
        super.onSeekStarted(eventSnippet, targetPosition)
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

    override fun onVideoFormatChanged(eventSnippet: EventSnippet, index: Int, mimeType: String, frameRate: Float) {
        super.onVideoFormatChanged(eventSnippet, index, mimeType, frameRate)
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

    override fun onInit(eventSnippet: EventSnippet) {
        // A null trackings list leaves the existing schedule untouched. An empty list also returns
        // before reset, so any earlier schedule stays in place.
        if (eventSnippet.contentMedia?.api?.trackings != null) {
            if (eventSnippet.contentMedia?.api?.trackings?.isEmpty() == true) return
            reset()
            // setup is called without a start time, so initialWatchingTime defaults to 0 and every
            // PROGRESS and REPETITION entry starts from the beginning.
            setup(eventSnippet.contentMedia?.api?.trackings!!)
        }
    }
}
