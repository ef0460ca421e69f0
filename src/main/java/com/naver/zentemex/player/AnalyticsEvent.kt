package com.naver.zentemex.player

import android.net.Uri
import com.naver.zentemex.MediaLoadEventInfo
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.videoadvertise.AdErrorEvent

/**
 * Every event type is a subclass of this sealed class, so a when over it can cover every case.
 */
sealed class AnalyticsEvent {
    class DecoderInitialized(
            val trackType: Int,
            val decoderName: String,
            val initializationDurationMs: Long
    ) : AnalyticsEvent()

    class DecoderInputFormatChanged(
            val trackType: Int,
            val track: Track?
    ) : AnalyticsEvent()

    /**
     * Carries only the URI being loaded; the cancel and complete events below may carry null info.
     */
    class LoadStared(val uri:Uri) : AnalyticsEvent()

    class LoadCanceled(val mediaLoadEventInfo: MediaLoadEventInfo?) : AnalyticsEvent()

    class LoadCompleted(val mediaLoadEventInfo: MediaLoadEventInfo?) : AnalyticsEvent()

    class DroppedVideoFrames(
            val droppedFrames: Int,
            val elapsedMs: Long
    ) : AnalyticsEvent()

    /**
     * Reason defaults to 0 when none is given.
     */
    class PositionDiscontinuity(val reason: Int = 0) : AnalyticsEvent()

    class BandwidthEstimate(
            val totalLoadTimeMs: Int,
            val totalBytesLoaded: Long,
            val bitrateEstimate: Long
    ) : AnalyticsEvent()

    /**
     * Notification that an adoption of a downstream format has occurred.
     *
     * @param track           The [Track] that is being adopted.
     * @param startTimeMs     The media time at which the newly adopted format becomes active in source media time, in milliseconds.
     * @param endTimeMs       The media time at which the newly adopted stream becomes inactive in source media time, in milliseconds.
     * @param totalBufferedDurationMs     The total duration of media buffered, in milliseconds.
     */
    class DownstreamChanged(
            val track: Track,
            val startTimeMs: Long,
            val endTimeMs: Long,
            val totalBufferedDurationMs: Long
    ) : AnalyticsEvent()

    class AdLoadError(
            val adErrorEvent: AdErrorEvent
    ) : AnalyticsEvent()

    class UnhandledError(val cause: Exception) : AnalyticsEvent()

    class NormalizerConfigured(
            val mode: AudioNormalizeParams.Mode,
            val targetLoudness: Float
    ) : AnalyticsEvent()

    class PumpingDetected(val position: Long, val pumpingValue: Float) : AnalyticsEvent()

    /**
     * Kept only for compatibility; the suppression lets the deprecated type be declared without
     * warnings.
     */
    @Deprecated("since gsmo 3.0.1")
    @Suppress("DEPRECATION")
    class LoudnessMeasured(val targetLoudness: Float, val integratedLoudness: Float, val loudnessDifference: Float) : AnalyticsEvent()

    class ClippingLoaded(val relativeDurationMs: Long, val realDurationMs: Long) : AnalyticsEvent()

    class ManifestChanged(val uri: Uri, val manifest: Any) : AnalyticsEvent()

    class LiveTimeUpdated(val realTime: Long, val approximateTime: Long) : AnalyticsEvent()

    /**
     * Defaults are catchUpCount 0 and an empty engineHint, so an event that only toggles the state
     * can give just enabled.
     */
    class LowLatencyStateUpdated(
            val enabled: Boolean,
            val catchUpCount: Int = 0,
            val engineHint: String = ""
    ) : AnalyticsEvent()

    /**
     * Level defaults to 3, and time is the wall-clock time when the event is created, not when it
     * is handled.
     */
    class Log(
            val message: String,
            val level: Int = 3,
            val time: Long = System.currentTimeMillis()
    ) : AnalyticsEvent()
}
