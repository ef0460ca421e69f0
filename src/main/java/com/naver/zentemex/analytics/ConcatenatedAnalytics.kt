package com.naver.zentemex.analytics

import android.content.Context
import android.net.Uri
import com.naver.zentemex.Media
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent

/**
 * concatenated media sub-Media 에 대해서 analytics event 를 사용할 수 있도록
 * 중간 event 를 가로채어 처리하는 wrapper analytics listener
 *
 * 구체적으로,
 * 1. onStop 은 sub-media 가 끝나는 시점에 불려야 한다.
 * 2. onSeek 의 position 은 concatenated media 에서의 position 이기 때문에 sub-media 에서의 position 으로 보정해야 한다.
 *
 */
internal class ConcatenatedAnalytics(
    private val context: Context,

    private val media: Media,
    private val analyticsListenerFactory: (Context, Media) -> AnalyticsListener
) : AnalyticsListener {

    companion object {
        private const val TAG = "ConcatenatedAnalytics"
        fun describe(snapshot: EventSnippet) = "state=${snapshot.playerState}" +
            ", initialPosition:${snapshot.initialPosition}" +
            ", startTimeMs=${snapshot.startTimeMs}" +
            ", watchingTimeMs=${snapshot.watchingTimeMs}" +
            ", durationMs=${snapshot.durationMs}" +
            ", currentPositionMs=${snapshot.currentPositionMs} "
    }

    /**
     * A media without concatenatedMedia is treated as a one-item playlist.
     */
    private val playlist = media.concatenatedMedia ?: listOf(media)
    /**
     * Each entry is the end position of the segment with the same index, in concatenated-media
     * time, and it belongs to that segment inclusively. Start times [0, 10000, 25000] give [10000,
     * 25000]. With no segment start times, the whole media is one segment ending at its duration.
     */
    private val timeline by lazy {
        media.segmentStartTimes.toMutableList().let {
            if (it.isEmpty()) {
                listOf(media.durationInMsec)
            } else {
                // 첫번째 원소는 timeline 에서 빼준다.
                it.removeAt(0)
                it
            }
        }
    }
    private var delegate: AnalyticsListener? = null
    /**
     * -1 means no segment has been entered yet, so the first dispatch is treated as the first
     * start rather than a switch.
     */
    private var currentIndex = -1
    /**
     * This counts seeks that stay within one segment. While it is non-zero, a segment change is
     * not treated as natural completion, and onSeekFinished is forwarded only while it is
     * positive.
     */
    private var pendingSeekCount = 0
    private var segmentStartTimeMs = 0L
    private var segmentStartPosition = 0L
    private var baseTimeMs = 0L
    private var baseWatchingTimeMs = 0L

    private var lastSnippet: EventSnippet = EventSnippet()

    private fun dispatchSnapshot(
        snapshot: EventSnippet,
        reset: Boolean = false,
        block: AnalyticsListener.(EventSnippet) -> Unit
    ) {
        var invokeInit: Boolean
        // A position past the last timeline entry gives -1, so the event is dropped and no
        // delegate is created or switched.
        val invokeIndex = segmentIndexOf(snapshot)
        if (invokeIndex < 0) {
            return
        }
        // Crossing into another segment closes the previous sub-media's listener and builds a
        // fresh one from the factory. Each sub-media is therefore reported as its own session.
        if (invokeIndex != currentIndex) {
            invokeInit = true

            val previousIndex = currentIndex
            currentIndex = invokeIndex
            val previousSegmentStartTime = if (currentIndex == 0) 0L else timeline[currentIndex - 1]

            delegate?.let { delegate ->
                // 서브 미디어 종료
                if (previousIndex >= 0) {

                    // 진행 중인 seek 없이 다음 미디어로 넘어간 경우
                    // 이전 미디어에 대한 FINISHED 상태를 강제로 보내준다.
                    var previousSnippet = snippetForSegment(snapshot, previousIndex)
                    // FINISHED is sent only for natural play-through into the next segment. It is
                    // skipped when a seek is in flight or when the jump skips segments, and the
                    // previous listener then only gets onReset.
                    if (pendingSeekCount == 0 && previousIndex == invokeIndex - 1) {
                        val state = ZenteMex.State.FINISHED
                        previousSnippet =
                            previousSnippet.copy(playerState = state)
                        delegate.onPlayerStateChanged(previousSnippet, state, null)
                    }
                    // The previous snippet is built with the old segment index. This happens
                    // before segmentStartPosition, segmentStartTimeMs and the bases are
                    // overwritten below, so it still carries the old segment's values.
                    delegate.onReset(previousSnippet)
                }
            }

            // The start position is made relative to the new segment. For example, with timeline
            // [10000, 25000] and a current position of 12000 when entering index 1, it is 12000 -
            // 10000 = 2000.
            segmentStartPosition = if (previousIndex < 0 || currentIndex == 0) {
                // 첫 시작인 경우 초기 position 0 가 가지고 있던 값 사용
                snapshot.initialPosition
            } else {
                // 앞의 미디어의 끝 position 을 빼주면
                // 시작 position 을 구할 수 있다.
                snapshot.currentPositionMs - timeline[currentIndex - 1]
            }
            // Only the first segment keeps the player's own start time. Later segments start their
            // clock at the moment of the switch.
            segmentStartTimeMs =
                if (previousIndex < 0) snapshot.startTimeMs else System.currentTimeMillis()
            Logger.info(
                TAG,
                "index=#$currentIndex (previous=$previousIndex) $previousSegmentStartTime~${timeline[currentIndex]}/${playlist[currentIndex].durationInMsec}, ${playlist[currentIndex].meta.title}"
            )
            // These bases are subtracted in snippetForSegment, so realTimeMs and watchingTimeMs
            // count from zero at each segment boundary.
            baseTimeMs = snapshot.realTimeMs
            baseWatchingTimeMs = snapshot.watchingTimeMs

            // 서브미디어의 init 이벤트
            delegate = analyticsListenerFactory(context, playlist[currentIndex]).also { delegate ->
                if (previousIndex == -1 || reset) {
                    // onInit 함수를 호출할 필요가 없다.
                    invokeInit = false
                }
            }
        } else {
            invokeInit = false
        }
        // This is computed after the bookkeeping above, so it uses the new segment's base values.
        val adjustedSnapshot = snippetForSegment(snapshot, currentIndex)
        delegate?.let { delegate ->
            delegate.onUpdateSnapshot(adjustedSnapshot)
            // A listener created mid-playback never saw the real start-up events. The usual
            // sequence is replayed here in order: onInit as LOADING, then LOADED, then the actual
            // state if it differs, then the first frame.
            if (invokeInit) {
                delegate.onInit(
                    adjustedSnapshot.copy(playerState = ZenteMex.State.LOADING)
                )
                val state = ZenteMex.State.LOADED
                delegate.onPlayerStateChanged(
                    adjustedSnapshot.copy(playerState = state),
                    state,
                    null
                )
                if (adjustedSnapshot.playerState != state) {
                    delegate.onPlayerStateChanged(adjustedSnapshot, adjustedSnapshot.playerState, null)
                }
                delegate.onRenderedFirstFrame(adjustedSnapshot)
            }
            block(delegate, adjustedSnapshot)
        }
        // This is stored after the block runs, so during onTimelineChanged lastSnippet still holds
        // the previous adjusted snippet.
        lastSnippet = adjustedSnapshot
    }

    /**
     * Positions equal to a boundary belong to the earlier segment. For example, 10000 maps to
     * index 0 with timeline [10000, 25000].
     */
    private fun findSegmentIndex(currentPosition: Long) = timeline.indexOfFirst {
        currentPosition <= it
    }

    private fun segmentIndexOf(snippet: EventSnippet) = findSegmentIndex(snippet.currentPositionMs)

    /**
     * Positions are shifted by the segment's start and clamped to [0, duration]. Buffered data
     * that reaches into the next segment is therefore reported as the full duration of this one.
     */
    private fun snippetForSegment(snapshot: EventSnippet, segmentIndex: Int) =
        segmentIndex.let { index ->
            val segmentStartTime = if (index == 0) 0L else timeline[index - 1]
            val mediaItem = playlist[index]
            val duration = mediaItem.durationInMsec
            // 서브미디어의 start, end position, 기준으로 새로 값을 만든다.
            // realTimeMs, watchingTimeMs 는 구간 시작 시점의 값을 빼준다.
            snapshot.copy(
                initialPosition = segmentStartPosition,
                startTimeMs = segmentStartTimeMs,
                realTimeMs = snapshot.realTimeMs - baseTimeMs,
                watchingTimeMs = snapshot.watchingTimeMs - baseWatchingTimeMs,

                durationMs = duration,
                currentPositionMs =
                    (snapshot.currentPositionMs - segmentStartTime)
                        .coerceAtLeast(0)
                        .coerceAtMost(duration),
                bufferedPositionMs =
                    (snapshot.bufferedPositionMs - segmentStartTime)
                        .coerceAtLeast(0)
                        .coerceAtMost(duration),
                contentMedia = mediaItem
            )
        }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        dispatchSnapshot(eventSnippet) { onAdError(it, adError) }
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        dispatchSnapshot(eventSnippet) { onAdEvent(it, adEvent) }
    }

    override fun onAudioFormatChanged(eventSnippet: EventSnippet, bitrate: Int, mimeType: String) {
        dispatchSnapshot(eventSnippet) { onAudioFormatChanged(it, bitrate, mimeType) }
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onBackground(it) }
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bitrate: Long) {
        dispatchSnapshot(eventSnippet) { onBandwidthEstimate(it, bitrate) }
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onBatteryChanged(it) }
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, isRebuffering: Boolean) {
        dispatchSnapshot(eventSnippet) { onBufferingCompleted(it, isRebuffering) }
    }

    override fun onBufferingError(
        eventSnippet: EventSnippet,
        isRebuffering: Boolean,
        exception: ZenteMexException?
    ) {
        dispatchSnapshot(eventSnippet) { onBufferingError(it, isRebuffering, exception) }
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, isRebuffering: Boolean) {
        dispatchSnapshot(eventSnippet) { onBufferingStarted(it, isRebuffering) }
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, realDurationMs: Long) {
        dispatchSnapshot(eventSnippet) { onClippingLoaded(it, realDurationMs) }
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onCurrentPageChanged(it) }
    }

    override fun onDataLoadCompleted(
        eventSnippet: EventSnippet,
        uri: Uri,
        canceled: Boolean,
        bytesLoaded: Long,
        loadDuration: Long,
        mediaDuration: Long
    ) {
        dispatchSnapshot(eventSnippet) {
            onDataLoadCompleted(
                it,
                uri,
                canceled,
                bytesLoaded,
                loadDuration,
                mediaDuration
            )
        }
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        dispatchSnapshot(eventSnippet) { onDataLoadStarted(it, uri) }
    }

    override fun onDecoderInitialized(
        eventSnippet: EventSnippet,
        trackType: Int,
        decoderName: String,
        initializationDurationMs: Long
    ) {
        dispatchSnapshot(eventSnippet) {
            onDecoderInitialized(
                it,
                trackType,
                decoderName,
                initializationDurationMs
            )
        }
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {
        dispatchSnapshot(eventSnippet) { onDecoderInputFormatChanged(it, track) }
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onDisplayModeChanged(it) }
    }

    override fun onDownstreamChanged(
        eventSnippet: EventSnippet,
        track: Track,
        startTimeMs: Long,
        endTimeMs: Long
    ) {
        dispatchSnapshot(eventSnippet) { onDownstreamChanged(it, track, startTimeMs, endTimeMs) }
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedFrames: Int, elapsedMs: Long) {
        dispatchSnapshot(eventSnippet) { onDroppedVideoFrames(it, droppedFrames, elapsedMs) }
    }

    override fun onErrorRecovered(
        eventSnippet: EventSnippet,
        error: Throwable,
        retryCount: Int,
        errorDurationMs: Long,
        interceptor: ErrorInterceptor
    ) {
        dispatchSnapshot(eventSnippet) {
            onErrorRecovered(
                it,
                error,
                retryCount,
                errorDurationMs,
                interceptor
            )
        }
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onForeground(it) }
    }

    override fun onInit(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onInit(it) }
    }

    override fun onInterceptError(
        eventSnippet: EventSnippet,
        error: Throwable,
        retryCount: Int,
        errorDurationMs: Long,
        interceptor: ErrorInterceptor
    ) {
        dispatchSnapshot(eventSnippet) {
            onInterceptError(
                it,
                error,
                retryCount,
                errorDurationMs,
                interceptor
            )
        }
    }

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        dispatchSnapshot(eventSnippet) { onLiveMetadataChanged(it, metadata) }
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onLiveStatusChanged(it) }
    }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, realTimeMs: Long, approximateTime: Long) {
        dispatchSnapshot(eventSnippet) { onLiveTimeUpdated(it, realTimeMs, approximateTime) }
    }

    override fun onLoadError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        dispatchSnapshot(eventSnippet) { onLoadError(it, exception) }
    }

    override fun onLoudnessMeasured(
        eventSnippet: EventSnippet,
        targetLoudness: Float,
        integratedLoudness: Float,
        loudnessDifference: Float
    ) {
        dispatchSnapshot(eventSnippet) {
            onLoudnessMeasured(
                it,
                targetLoudness,
                integratedLoudness,
                loudnessDifference
            )
        }
    }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        dispatchSnapshot(eventSnippet) { onManifestChanged(it, uri, manifest) }
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onMediaTextChanged(it) }
    }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onMultiTrackChanged(it) }
    }

    override fun onNormalizerConfigured(
        eventSnippet: EventSnippet,
        mode: AudioNormalizeParams.Mode,
        targetLoudness: Float
    ) {
        dispatchSnapshot(eventSnippet) { onNormalizerConfigured(it, mode, targetLoudness) }
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onOrientationChanged(it) }
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onPlayModeChanged(it) }
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onPlaybackSpeedChanged(it) }
    }

    override fun onPlayerError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        dispatchSnapshot(eventSnippet) { onPlayerError(it, exception) }
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: ZenteMex.State,
        exception: ZenteMexException?
    ) {
        dispatchSnapshot(eventSnippet) { onPlayerStateChanged(it, state, exception) }
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onPowerConnectivityChanged(it) }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onProgress(it) }
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, position: Long, pumpingValue: Float) {
        dispatchSnapshot(eventSnippet) { onPumpingDetected(it, position, pumpingValue) }
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onQualityChangeCompleted(it) }
    }

    override fun onQualityChangeError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        dispatchSnapshot(eventSnippet) { onQualityChangeError(it, exception) }
    }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onQualityChangeStarted(it) }
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        // reset = true so that a segment change detected here does not replay init events on a
        // listener that is about to be released.
        dispatchSnapshot(eventSnippet, reset = true) { onRelease(it) }
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onRenderedFirstFrame(it) }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        // A reset cancels any seek still in flight, so the next segment switch can be reported as
        // FINISHED again.
        pendingSeekCount = 0
        dispatchSnapshot(eventSnippet, true) { onReset(it) }
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onScaleBiasChanged(it) }
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onScreenModeChanged(it) }
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        // Seeks that crossed segments were never counted in onSeekStarted, so their finish is
        // dropped here as well.
        if (pendingSeekCount <= 0) {
            return
        }
        pendingSeekCount--
        dispatchSnapshot(eventSnippet) {
            // 서브미디어 기준 position 으로 보정
            onSeekFinished(it, position - if (currentIndex == 0) 0L else timeline[currentIndex - 1])
        }
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long) {
        // A seek to another segment is not forwarded. The segment switch in dispatchSnapshot
        // reports it instead as a reset plus a new listener.
        val segmentIndexTo = findSegmentIndex(targetPosition)
        if (segmentIndexOf(eventSnippet) != segmentIndexTo) {
            return
        }
        dispatchSnapshot(eventSnippet) { onSeekStarted(it, targetPosition) }
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        // The delegate receives its own last adjusted snippet as the old value, not the raw
        // concatenated one passed in.
        dispatchSnapshot(newEventSnippet) { onTimelineChanged(lastSnippet, it) }
    }

    override fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: AnalyticsEvent) {
        dispatchSnapshot(eventSnippet) { onUndeliveredAnalyticsEvent(it, event) }
    }

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) {
        dispatchSnapshot(eventSnippet) { onUserInteraction(it, action) }
    }

    override fun onVideoFormatChanged(eventSnippet: EventSnippet, bitrate: Int, mimeType: String, frameRate: Float) {
        dispatchSnapshot(eventSnippet) { onVideoFormatChanged(it, bitrate, mimeType, frameRate) }
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onVideoSizeChanged(it) }
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onVideoTrackChanged(it) }
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onViewModeChanged(it) }
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onViewportSizeChanged(it) }
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        dispatchSnapshot(eventSnippet) { onVolumeChanged(it) }
    }

    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        dispatchSnapshot(eventSnippet) { onInit(it, player) }
    }

    /**
     * This overload is the only one that counts pending seeks and converts the target to sub-media
     * time. For example, a target of 12000 in segment 1 with timeline [10000, ...] becomes 2000.
     */
    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {
        val segmentIndexTo = findSegmentIndex(targetPosition)
        if (segmentIndexOf(eventSnippet) != segmentIndexTo) {
            return
        }
        val segmentStartTime =
            if (currentIndex == 0) 0L else timeline.getOrNull(currentIndex - 1) ?: 0L
        pendingSeekCount++
        dispatchSnapshot(eventSnippet) {
            // 서브미디어 기준 position 으로 보정
            onSeekStarted(it, targetPosition - segmentStartTime, currentPosition)
        }
    }

    /**
     * dispatchSnapshot already sends each delegate its own adjusted snapshot, so the raw
     * concatenated snapshot is not forwarded.
     */
    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        // do nothing
    }
}
