package com.naver.zentemex.analytics.pcpt

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.naver.zentemex.MediaApi
import com.naver.zentemex.analytics.AnalyticsCache
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.PlayMode
import com.naver.zentemex.analytics.ViewMode
import com.naver.zentemex.analytics.pcpt.model.PctModelWrapper
import com.naver.zentemex.analytics.pcpt.model.PlayCount
import com.naver.zentemex.analytics.pcpt.model.flatCallbackData
import com.naver.zentemex.api.Http
import com.naver.zentemex.api.strategy.GsonExclusionStrategy
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class PlayCountAnalytics(
    private val context: Context,
    private val sid: Int
) : AnalyticsListener {
    companion object {
        private const val TAG = "PlayCountAnalytics"

        private val gson: Gson = GsonBuilder().setExclusionStrategies(GsonExclusionStrategy()).disableHtmlEscaping().create()
    }

    private var videoId: String? = null
    private var apiInfo: MediaApi.Detail? = null
    private var playMode: PlayMode? = null

    private val offsetMs: Long
        get() {
            return apiInfo?.offsetMs ?: 0L
        }

    @SuppressLint("CheckResult")
    private fun sendPC(eventSnippet: EventSnippet, isForce: Boolean) {
        // Non-forced sends wait until watching time reaches the offset from the API detail; with
        // no detail the offset is 0, so the first progress event qualifies. Forced sends skip this
        // wait.
        if (!isForce && eventSnippet.watchingTimeMs < offsetMs) {
            return
        }
        // Without API detail, setUp has disabled this listener, so nothing is sent even when
        // forced.
        val api = apiInfo ?: return
        // A missing tid becomes the empty string and is still used as the cache key.
        val tid = api.meta?.get("tid") ?: ""
        // The per-tid cache flag makes a non-forced send happen at most once per tid; a forced
        // send ignores it. When the cache has no entry for the tid, the check passes, so sends
        // repeat on every progress tick until an entry exists.
        if (isForce || AnalyticsCache.instance[tid]?.isPcSent != true) {
            Logger.error(TAG, "sendPC gogogo~~~~~!!")
            Completable
                .R {
                    // Runs on the background scheduler after setUp; videoId must be set by then,
                    // otherwise this throws and the error callback below only logs it.
                    val currentVideoId = videoId!!
                    val configuration =
                        ZenteMex.installedConfigurationOrThrow
                    val pc = PlayCount(
                        targetId = currentVideoId,
                        targetType = "in",
                        pageId = sid,
                        terminal = configuration.terminal,
                        videoPlayMode = eventSnippet.playMode?.pc,
                        videoScreenMode = eventSnippet.screenMode?.pc
                            ?: eventSnippet.guessedScreenMode?.pc,
                        videoViewMode = eventSnippet.viewMode?.pc,
                        pageType = when {
                            // A media built from concatenated parts is reported with page type
                            // "moment"; any other media sends an empty page type.
                            !eventSnippet.originalMedia?.concatenatedMedia.isNullOrEmpty() -> {
                                "moment"
                            }
                            else -> {
                                ""
                            }
                        },
                        memberId = ZenteMex.installedConfigurationOrThrow.memberId
                            ?.takeIf { it.isNotEmpty() },
                        meta = api.meta
                    )

                    sendPC(
                        PctModelWrapper(
                            baseUrl = api.uri.toString(),
                            data = pc
                        ), tid
                    )
                }
                .J0(Schedulers.g())
                .H0({}, {
                    // Failures are only logged; the cache flag stays unset, so a later non-forced
                    // event can try again.
                    Logger.warn(TAG, "sendPC error : ${it.message}", it)
                })
        }
    }

    private fun setUp(eventSnippet: EventSnippet) {
        // Cleared first so detail from the previous media never leaks into this one; if any check
        // below fails, it stays null or the send path finds nothing usable.
        apiInfo = null
        eventSnippet.contentMedia?.let { media ->
            videoId = media.meta.videoId

            // 1. get media api info
            media.api.detail
                ?.let {
                    // Detail without a URI cannot be posted to, so it is treated as absent and
                    // disables sending.
                    if (it.uri != null) {
                        apiInfo = media.api.detail
                    }
                }

            // Either a missing video id or missing detail disables sending for this media.
            if (videoId.isNullOrEmpty() || apiInfo == null) {
                Logger.error(TAG,"setUp : disable PlayCountAnalytics!!")
                return
            }

            // 2. streamset 정보 가져오기
            if (media.streamSets.isEmpty()) {
                Logger.warn(TAG, "setUp : media has no mediaStreamSets",
                    IllegalStateException("media has no mediaStreamSets"))
                return
            }

            Logger.error(TAG,"setUp : $apiInfo")
        } ?: Logger.warn(
            TAG,
            "setUp : media is null. disable PlayCountAnalytics",
            (IllegalStateException("media is null. disable PlayCountAnalytics"))
        )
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

    override fun onBufferingCompleted(eventSnippet: EventSnippet, isInitial: Boolean) {
        super.onBufferingCompleted(eventSnippet, isInitial)
    }

    override fun onBufferingError(
        eventSnippet: EventSnippet,
        isInitial: Boolean,
        exception: ZenteMexException?
    ) {
        super.onBufferingError(eventSnippet, isInitial, exception)
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, isInitial: Boolean) {
        super.onBufferingStarted(eventSnippet, isInitial)
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, positionMs: Long) {
        super.onClippingLoaded(eventSnippet, positionMs)
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        super.onCurrentPageChanged(eventSnippet)
    }

    override fun onDataLoadCompleted(
        eventSnippet: EventSnippet,
        uri: Uri,
        fromCache: Boolean,
        bytesLoaded: Long,
        loadDurationMs: Long,
        startTimeMs: Long
    ) {
        super.onDataLoadCompleted(
            eventSnippet,
            uri,
            fromCache,
            bytesLoaded,
            loadDurationMs,
            startTimeMs
        )
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        super.onDataLoadStarted(eventSnippet, uri)
    }

    override fun onDecoderInitialized(
        eventSnippet: EventSnippet,
        index: Int,
        decoderName: String,
        initializedTimeMs: Long
    ) {
        super.onDecoderInitialized(eventSnippet, index, decoderName, initializedTimeMs)
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {
        super.onDecoderInputFormatChanged(eventSnippet, track)
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        super.onDisplayModeChanged(eventSnippet)
    }

    override fun onDownstreamChanged(
        eventSnippet: EventSnippet,
        track: Track,
        mediaStartTimeMs: Long,
        mediaEndTimeMs: Long
    ) {
        super.onDownstreamChanged(eventSnippet, track, mediaStartTimeMs, mediaEndTimeMs)
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, count: Int, elapsedMs: Long) {
        super.onDroppedVideoFrames(eventSnippet, count, elapsedMs)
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

    override fun onForeground(eventSnippet: EventSnippet) {
        super.onForeground(eventSnippet)
    }

    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        super.onInit(eventSnippet, player)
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

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        super.onLiveMetadataChanged(eventSnippet, metadata)
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        super.onLiveStatusChanged(eventSnippet)
    }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, position: Long, duration: Long) {
        super.onLiveTimeUpdated(eventSnippet, position, duration)
    }

    override fun onLoadError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        super.onLoadError(eventSnippet, exception)
    }

    @Deprecated("since 2.22.x")
    override fun onLoudnessMeasured(
        eventSnippet: EventSnippet,
        momentary: Float,
        shortTerm: Float,
        integrated: Float
    ) {
        super.onLoudnessMeasured(eventSnippet, momentary, shortTerm, integrated)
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

    override fun onNormalizerConfigured(
        eventSnippet: EventSnippet,
        mode: AudioNormalizeParams.Mode,
        targetLoudness: Float
    ) {
        super.onNormalizerConfigured(eventSnippet, mode, targetLoudness)
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        super.onOrientationChanged(eventSnippet)
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        // The stored playMode is never assigned in this class, so this comparison is against null
        // and any non-null mode passes.
        if (playMode != eventSnippet.playMode) {
            Logger.error(TAG, "onPlayModeChanged : ${eventSnippet.playMode}")
            // Switching to NORMAL or PIP forces a send, bypassing the offset wait and the
            // sent-once flag; other modes send only under the usual rules.
            sendPC(eventSnippet, (eventSnippet.playMode == PlayMode.NORMAL || eventSnippet.playMode == PlayMode.PIP))
        }
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        super.onPlaybackSpeedChanged(eventSnippet)
    }

    override fun onPlayerError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        super.onPlayerError(eventSnippet, exception)
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: ZenteMex.State,
        exception: ZenteMexException?
    ) {
        super.onPlayerStateChanged(eventSnippet, state, exception)
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        super.onPowerConnectivityChanged(eventSnippet)
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        // Ad progress never counts toward the play count.
        if (!eventSnippet.isAd) {
            sendPC(eventSnippet, false)
        }
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, timeMs: Long, ratio: Float) {
        super.onPumpingDetected(eventSnippet, timeMs, ratio)
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        super.onQualityChangeCompleted(eventSnippet)
    }

    override fun onQualityChangeError(
        eventSnippet: EventSnippet,
        exception: ZenteMexException?
    ) {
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
        super.onReset(eventSnippet)
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        super.onScaleBiasChanged(eventSnippet)
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        super.onScreenModeChanged(eventSnippet)
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        super.onSeekFinished(eventSnippet, position)
    }

    @Deprecated(
        "Deprecated since 2.26.x",
        ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)")
    )
    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long) {
        super.onSeekStarted(eventSnippet, targetPosition)
    }

    override fun onTimelineChanged(
        oldEventSnippet: EventSnippet,
        newEventSnippet: EventSnippet
    ) {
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

    override fun onVideoFormatChanged(
        eventSnippet: EventSnippet,
        index: Int,
        mimeType: String,
        frameRate: Float
    ) {
        super.onVideoFormatChanged(eventSnippet, index, mimeType, frameRate)
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        super.onVideoSizeChanged(eventSnippet)
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        super.onVideoTrackChanged(eventSnippet)
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        // Reaching the END view mode always forces a send, even if one was already made for this
        // tid.
        if (eventSnippet.viewMode == ViewMode.END) {
            sendPC(eventSnippet, true)
        }
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        super.onViewportSizeChanged(eventSnippet)
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        super.onVolumeChanged(eventSnippet)
    }

    override fun onInit(eventSnippet: EventSnippet) {
        Logger.error(TAG, "onInit")
        // Called on each init, so every new media replaces the previous video id and API detail.
        setUp(eventSnippet)
    }

    override fun onSeekStarted(
        eventSnippet: EventSnippet,
        targetPosition: Long,
        currentPosition: Long
    ) {
        super.onSeekStarted(eventSnippet, targetPosition, currentPosition)
    }

    @SuppressLint("CheckResult")
    private fun sendPC(modelWrapper: PctModelWrapper, tid: String) {
        // The model is flattened into a single "p" form field of a url-encoded POST.
        val p = modelWrapper.data.flatCallbackData(gson)

        Http.post(
            fullUrl = modelWrapper.fullUrl,
            headers = Http.headers(
                ZenteMex.installedConfigurationOrThrow.userAgent,
                "application/x-www-form-urlencoded"
            ),
            tag = TAG,
            body = Http.formBody(
                "p" to p
            )
        )
            .executeAsSingle()
            .a1(
                {
                    // The flag is set only after the POST succeeds, so a request still in flight
                    // does not stop another send for the same tid.
                    AnalyticsCache.instance[tid]?.pcSent = true
                    Logger.error(TAG, "sendPC success : $it")
                },
                {}
            )
    }
}
