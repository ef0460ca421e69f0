package com.naver.vapp.base.player.feature

import android.net.Uri
import android.text.TextUtils
import android.util.Log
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
import com.naver.vapp.base.downloader.PaidLogManager
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.zentemex.error.AccessDeniedException
import com.naver.vapp.shared.playback.zentemex.error.SecurityException
import kotlin.ReplaceWith

/**
 * Reports the play, finish and error events of one paid video to PaidLogManager. Each event is
 * keyed by productId and videoSeq. Only the callbacks that store a snippet, track position or
 * bandwidth, or send a report do work; the rest defer to the listener defaults.
 */
class PaidVideoAnalytics(private val productId: String, private val videoSeq: Long,
                         private val isLive: Boolean, private val isFile: Boolean) : AnalyticsListener {

    companion object {
        private const val TAG = "[ZenteMex][PaidVideo]"

        /**
         * These are sent as reason strings. LIVE_END_REASON or VOD_END_REASON is picked by isLive
         * when playback reaches FINISHED.
         */
        private const val LIVE_END_REASON = "LIVE_ENDED"
        private const val VOD_END_REASON = "VOD_ENDED"
        private const val PRE_LOAD_REASON = "PRE_LOAD_VALUE"
        private const val SECURITY_REASON = "PAID_SECURITY"
        private const val USER_ACTION_REASON = "USER_ACTION"
    }

    /**
     * Play is sent at most once, and finish only after play, at most once. Neither flag is ever
     * cleared, so one instance covers a single playback session.
     */
    private var playSent = false
    private var finishSent = false
    /**
     * Milliseconds, kept only from positive progress positions. It is sent as seconds, so 93500
     * becomes 93.5.
     */
    private var lastPosition = 0L
    /**
     * Stays -1 until the first bandwidth estimate arrives, so reports sent earlier carry "-1".
     */
    private var bandwidth: Long = -1L

    /**
     * Only updateSnippet assigns this, and every send helper reads it. One of onPlayerError,
     * onPlayerStateChanged, onRenderedFirstFrame or onUpdateSnapshot must run before any report is
     * built.
     */
    private lateinit var eventSnippet: EventSnippet

    private fun handleAccessDenied(cause: AccessDeniedException) {
        val message = cause.message
        // A denial from source 1 with a message is still reported as a play start
        if (cause.source == 1 && !TextUtils.isEmpty(message)) {
            sendPlay(message)
        }
        // The error is sent after any play report. This happens whether or not play was sent.
        sendError(Log.getStackTraceString(cause))
    }

    private fun handleSecurityException(cause: SecurityException) {
        when (cause.reason) {
            // Reasons 3 and 4 go out as a security error carrying only the message. Any other
            // reason sends the full stack trace.
            3, 4 -> {
                // A null message leaves the sent reason as just SECURITY_REASON.
                sendSecurityError(cause.message ?: "")
            }
            else -> {
                sendError(Log.getStackTraceString(cause))
            }
        }
    }

    private fun sendError(reason: String) {
        LogManager.d(TAG, "send error... reason = $reason")
        val stream = eventSnippet.currentStream
        // If the stream is null, the safe call yields null and toString() sends the text "null".
        PaidLogManager.INSTANCE.sendPlayError(productId, videoSeq, bandwidth.toString(),
            stream?.uri.toString(), reason)
    }

    private fun sendFinish(reason: String) {
        LogManager.d(TAG, "send finish... reason = $reason, watchingTime = ${if (::eventSnippet.isInitialized) eventSnippet.watchingTimeMs / 1000 else null}")
        // The log line still runs when nothing is sent. A finish before any play, or a second
        // finish, is dropped.
        if (playSent && !finishSent) {
            val stream = eventSnippet.currentStream
            PaidLogManager.INSTANCE.sendFinishPlay(productId, videoSeq, bandwidth.toString(),
                stream?.uri.toString(),
                lastPosition / 1000f, reason)
            finishSent = true
        }
    }

    private fun sendPlay(reason: String? = null) {
        LogManager.d(TAG, "send play.. reason = $reason playSent = $playSent")
        val stream = eventSnippet.currentStream
        // The snippet is read before this check, so a repeat call still touches it but sends
        // nothing.
        if (playSent) {
            return
        }
        // File playback reports bandwidth and drops reason. Streaming reports reason instead of
        // bandwidth.
        if (isFile) {
            PaidLogManager.INSTANCE.sendPlayFile(productId, videoSeq, bandwidth.toString(),
                stream?.uri.toString())
        } else {
            PaidLogManager.INSTANCE.sendPlayStreaming(productId, videoSeq, stream?.uri.toString(),
                reason)
        }
        playSent = true
    }

    private fun sendSecurityError(reason: String) {
        LogManager.d(TAG, "send security error... reason = $reason")
        val stream = eventSnippet.currentStream
        // PRE_LOAD_REASON goes in the slot that sendError fills with bandwidth. SECURITY_REASON is
        // joined to the message with no separator: a message "x" gives "PAID_SECURITYx".
        PaidLogManager.INSTANCE.sendPlayError(productId, videoSeq, PRE_LOAD_REASON,
            stream?.uri.toString(), "$SECURITY_REASON$reason")
    }

    private fun updateSnippet(eventSnippet: EventSnippet) {
        this.eventSnippet = eventSnippet
    }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        super.onAdError(eventSnippet, adError)
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        super.onAdEvent(eventSnippet, adEvent)
    }

    override fun onAudioFormatChanged(
        eventSnippet: EventSnippet,
        index: Int,
        mimeType: String
    ) {
        super.onAudioFormatChanged(eventSnippet, index, mimeType)
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        // If play was never sent, or finish was already sent, nothing is reported.
        sendFinish(USER_ACTION_REASON)
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bitrate: Long) {
        // Only the latest estimate is kept, and it is read at send time.
        bandwidth = bitrate
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        super.onBatteryChanged(eventSnippet)
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, isInitialLoading: Boolean) {
        super.onBufferingCompleted(eventSnippet, isInitialLoading)
    }

    override fun onBufferingError(
        eventSnippet: EventSnippet,
        isInitialLoading: Boolean,
        exception: ZenteMexException?
    ) {
        super.onBufferingError(eventSnippet, isInitialLoading, exception)
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, isInitialLoading: Boolean) {
        super.onBufferingStarted(eventSnippet, isInitialLoading)
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, pageCount: Long) {
        super.onClippingLoaded(eventSnippet, pageCount)
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        super.onCurrentPageChanged(eventSnippet)
    }

    override fun onDataLoadCompleted(
        eventSnippet: EventSnippet,
        uri: Uri,
        fromCache: Boolean,
        downloadStartedDeltaMs: Long,
        downloadFinishedDeltaMs: Long,
        size: Long
    ) {
        super.onDataLoadCompleted(
            eventSnippet,
            uri,
            fromCache,
            downloadStartedDeltaMs,
            downloadFinishedDeltaMs,
            size
        )
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        super.onDataLoadStarted(eventSnippet, uri)
    }

    override fun onDecoderInitialized(
        eventSnippet: EventSnippet,
        type: Int,
        decoderName: String,
        initializationDurationMs: Long
    ) {
        super.onDecoderInitialized(eventSnippet, type, decoderName, initializationDurationMs)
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
        holdDurationMillis: Long,
        codecInitTimeMillis: Long
    ) {
        super.onDownstreamChanged(eventSnippet, track, holdDurationMillis, codecInitTimeMillis)
    }

    override fun onDroppedVideoFrames(
        eventSnippet: EventSnippet,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        super.onDroppedVideoFrames(eventSnippet, droppedFrames, elapsedMs)
    }

    override fun onErrorRecovered(
        eventSnippet: EventSnippet,
        error: Throwable,
        attempts: Int,
        initCurrentPosition: Long,
        interceptor: ErrorInterceptor
    ) {
        super.onErrorRecovered(eventSnippet, error, attempts, initCurrentPosition, interceptor)
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        super.onForeground(eventSnippet)
    }

    override fun onInit(eventSnippet: EventSnippet) {
        super.onInit(eventSnippet)
    }

    override fun onInterceptError(
        eventSnippet: EventSnippet,
        error: Throwable,
        attempts: Int,
        initCurrentPosition: Long,
        interceptor: ErrorInterceptor
    ) {
        super.onInterceptError(eventSnippet, error, attempts, initCurrentPosition, interceptor)
    }

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        super.onLiveMetadataChanged(eventSnippet, metadata)
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        super.onLiveStatusChanged(eventSnippet)
    }

    override fun onLiveTimeUpdated(
        eventSnippet: EventSnippet,
        livePositionMs: Long,
        liveDurationMs: Long
    ) {
        super.onLiveTimeUpdated(eventSnippet, livePositionMs, liveDurationMs)
    }

    override fun onLoadError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        super.onLoadError(eventSnippet, exception)
    }

    @Deprecated("since 2.22.x")
    override fun onLoudnessMeasured(
        eventSnippet: EventSnippet,
        loudness: Float,
        loudnessAfter: Float,
        gain: Float
    ) {
        super.onLoudnessMeasured(eventSnippet, loudness, loudnessAfter, gain)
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
        loudness: Float
    ) {
        super.onNormalizerConfigured(eventSnippet, mode, loudness)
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
        // The snippet is stored even when the exception is null and nothing is sent.
        updateSnippet(eventSnippet)
        if (exception != null) {
            val cause = exception.cause
            // The branch goes by the wrapped cause. The fallback logs the outer exception so its
            // trace includes that cause.
            when (cause) {
                is AccessDeniedException -> handleAccessDenied(cause)
                is SecurityException -> handleSecurityException(cause)
                else -> sendError(Log.getStackTraceString(exception))
            }
        }
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: ZenteMex.State,
        exception: ZenteMexException?
    ) {
        updateSnippet(eventSnippet)
        // Only FINISHED sends anything here, so other states leave playSent and finishSent as they
        // are.
        when (state) {
            ZenteMex.State.FINISHED -> sendFinish(
                if (isLive) {
                    LIVE_END_REASON
                } else {
                    VOD_END_REASON
                }
            )
            else -> {
            }
        }
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        super.onPowerConnectivityChanged(eventSnippet)
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        // Progress is skipped under the same isAd check that gates sendPlay.
        if (!eventSnippet.isAd) {
            val position = eventSnippet.currentPositionMs
            // A zero position is skipped so that the last real position is kept for the finish
            // report.
            if (position > 0) {
                lastPosition = position
            }
        }
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, pumpingCount: Long, rate: Float) {
        super.onPumpingDetected(eventSnippet, pumpingCount, rate)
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
        updateSnippet(eventSnippet)
        if (!eventSnippet.isAd) {
            // Reason stays null here. Only an access denial supplies one.
            sendPlay()
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        // Like onBackground, this only reports if play was sent and finish was not.
        sendFinish(USER_ACTION_REASON)
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        super.onScaleBiasChanged(eventSnippet)
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        super.onScreenModeChanged(eventSnippet)
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, targetPositionMs: Long) {
        super.onSeekFinished(eventSnippet, targetPositionMs)
    }

    @Deprecated(
        "Deprecated since 2.26.x",
        ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)")
    )
    override fun onSeekStarted(eventSnippet: EventSnippet, targetPositionMs: Long) {
        super.onSeekStarted(eventSnippet, targetPositionMs)
    }

    override fun onTimelineChanged(
        oldEventSnippet: EventSnippet,
        newEventSnippet: EventSnippet
    ) {
        super.onTimelineChanged(oldEventSnippet, newEventSnippet)
    }

    override fun onUndeliveredAnalyticsEvent(
        eventSnippet: EventSnippet,
        event: AnalyticsEvent
    ) {
        super.onUndeliveredAnalyticsEvent(eventSnippet, event)

    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        updateSnippet(eventSnippet)
    }

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) {
        super.onUserInteraction(eventSnippet, action)

    }

    override fun onVideoFormatChanged(
        eventSnippet: EventSnippet,
        index: Int,
        mimeType: String,
        bitrateEstimate: Float
    ) {
        super.onVideoFormatChanged(eventSnippet, index, mimeType, bitrateEstimate)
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

    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        super.onInit(eventSnippet, player)
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPositionMs: Long, currentPositionMs: Long) {
        super.onSeekStarted(eventSnippet, targetPositionMs, currentPositionMs)
    }


}
