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
 * 복수의 AnalyticsListener를 담아서, 각각을 호출해주는 역할을 수행한다.
 */
open class TeeAnalytics(
    list: List<AnalyticsListener> = emptyList()
) : AnalyticsListener {
    /**
     * The constructor list is copied into a CopyOnWriteArrayList, so later changes to the caller's
     * list are not seen here. Every dispatch loop below walks a snapshot taken when the loop
     * starts. A listener that calls add or remove on this instance from inside a callback
     * therefore does not change who receives the event being delivered: an added listener first
     * hears the next event, and a removed one still gets the current event. Each add or remove
     * copies the whole backing array, which fits a set of listeners that is built once and then
     * read for every event.
     */
    private val analyticsListeners = CopyOnWriteArrayList(list)

    /**
     * Listeners are called in the order they were added, after those passed to the constructor.
     * The same listener may be added twice, and it is then called twice for every event. Nothing
     * checks for duplicates here.
     */
    fun add(analyticsListener: AnalyticsListener) {
        analyticsListeners.add(analyticsListener)
    }

    /**
     * Every override below follows the same pattern: it forwards the arguments unchanged to each
     * listener in order. None of them catches exceptions, so if one listener throws, the listeners
     * after it do not receive that event and the exception reaches the caller. With no listeners,
     * every method returns without doing anything.
     */
    override fun onInit(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onInit(eventSnippet)
        }
    }

    /**
     * This is a separate overload from onInit(EventSnippet), and each overload is forwarded only
     * to the same overload on the listeners. A listener that handles only one form does not get
     * the other one through this class.
     */
    override fun onInit(eventSnippet: EventSnippet, player: ZenteMex) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onInit(eventSnippet, player)
        }
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onRelease(eventSnippet)
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onReset(eventSnippet)
        }
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onVideoTrackChanged(eventSnippet)
        }
    }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onMultiTrackChanged(eventSnippet)
        }
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onMediaTextChanged(eventSnippet)
        }
    }

    /**
     * Both snippets are passed through in the same argument order. Swapping them here would hand
     * listeners the old and new timelines reversed, with no compile error because both have the
     * same type.
     */
    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onTimelineChanged(oldEventSnippet, newEventSnippet)
        }
    }

    /**
     * A null exception is forwarded as null. Listeners must handle a null exception themselves,
     * because this method does not filter or replace it.
     */
    override fun onPlayerError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onPlayerError(eventSnippet, exception)
        }
    }

    override fun onLoadError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onLoadError(eventSnippet, exception)
        }
    }

    /**
     * The error, retryCount, errorDurationMs and the interceptor are passed unchanged to every
     * listener. If one listener mutates the shared interceptor, the listeners called after it see
     * that change.
     */
    override fun onErrorRecovered(
        eventSnippet: EventSnippet,
        error: Throwable,
        retryCount: Int,
        errorDurationMs: Long,
        interceptor: ErrorInterceptor
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onErrorRecovered(eventSnippet, error, retryCount, errorDurationMs, interceptor)
        }
    }

    /**
     * Forwarded with the same argument list as onErrorRecovered. Only the callback name tells the
     * two events apart, so a listener must not rely on the argument shapes to distinguish them.
     */
    override fun onInterceptError(
        eventSnippet: EventSnippet,
        error: Throwable,
        retryCount: Int,
        errorDurationMs: Long,
        interceptor: ErrorInterceptor
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onInterceptError(eventSnippet, error, retryCount, errorDurationMs, interceptor)
        }
    }

    /**
     * The state and the nullable exception arrive together in one call, so each listener sees them
     * as a single transition rather than as two separate events.
     */
    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: ZenteMex.State,
        exception: ZenteMexException?
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onPlayerStateChanged(eventSnippet, state, exception)
        }
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onRenderedFirstFrame(eventSnippet)
        }
    }

    override fun onDroppedVideoFrames(
        eventSnippet: EventSnippet,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onDroppedVideoFrames(eventSnippet, droppedFrames, elapsedMs)
        }
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onDataLoadStarted(eventSnippet, uri)
        }
    }

    /**
     * There are six arguments, and canceled, bytesLoaded, loadDuration and mediaDuration include
     * three Longs in a row. Their order must match the listener signature exactly, because mixing
     * up two of the Longs would still compile.
     */
    override fun onDataLoadCompleted(
        eventSnippet: EventSnippet,
        uri: Uri,
        canceled: Boolean,
        bytesLoaded: Long,
        loadDuration: Long,
        mediaDuration: Long
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onDataLoadCompleted(
                eventSnippet,
                uri,
                canceled,
                bytesLoaded,
                loadDuration,
                mediaDuration
            )
        }
    }

    /**
     * The overload with currentPosition and the one without it are forwarded independently. Which
     * overload a listener receives depends only on which one the caller of this class invokes.
     */
    override fun onSeekStarted(
        eventSnippet: EventSnippet,
        targetPosition: Long,
        currentPosition: Long
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onSeekStarted(eventSnippet, targetPosition, currentPosition)
        }
    }

    /**
     * See the three-argument onSeekStarted above; this form carries no currentPosition.
     */
    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onSeekStarted(eventSnippet, targetPosition)
        }
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onSeekFinished(eventSnippet, position)
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onProgress(eventSnippet)
        }
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onUpdateSnapshot(eventSnippet)
        }
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bitrate: Long) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onBandwidthEstimate(eventSnippet, bitrate)
        }
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onVideoSizeChanged(eventSnippet)
        }
    }

    override fun onDecoderInitialized(
        eventSnippet: EventSnippet,
        trackType: Int,
        decoderName: String,
        initializationDurationMs: Long
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onDecoderInitialized(
                eventSnippet,
                trackType,
                decoderName,
                initializationDurationMs
            )
        }
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Track) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onDecoderInputFormatChanged(eventSnippet, track)
        }
    }

    override fun onAudioFormatChanged(
        eventSnippet: EventSnippet,
        bitrate: Int,
        mimeType: String
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onAudioFormatChanged(eventSnippet, bitrate, mimeType)
        }
    }

    override fun onVideoFormatChanged(
        eventSnippet: EventSnippet,
        bitrate: Int,
        mimeType: String,
        frameRate: Float
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onVideoFormatChanged(
                eventSnippet,
                bitrate,
                mimeType,
                frameRate
            )
        }
    }

    override fun onUserInteraction(
        eventSnippet: EventSnippet,
        action: String
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onUserInteraction(eventSnippet, action)
        }
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onAdEvent(eventSnippet, adEvent)
        }
    }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onAdError(eventSnippet, adError)
        }
    }

    override fun onClippingLoaded(
        eventSnippet: EventSnippet,
        realDurationMs: Long
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onClippingLoaded(eventSnippet, realDurationMs)
        }
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onVolumeChanged(eventSnippet)
        }
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onScaleBiasChanged(eventSnippet)
        }
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, isRebuffering: Boolean) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onBufferingStarted(eventSnippet, isRebuffering)
        }
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, isRebuffering: Boolean) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onBufferingCompleted(eventSnippet, isRebuffering)
        }
    }

    override fun onBufferingError(eventSnippet: EventSnippet, isRebuffering: Boolean, exception: ZenteMexException?) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onBufferingError(eventSnippet, isRebuffering, exception)
        }
    }

    /**
     * The manifest is typed as Any and passed through as is. Each listener has to check its
     * concrete type on its own.
     */
    override fun onManifestChanged(
        eventSnippet: EventSnippet,
        uri: Uri,
        manifest: Any
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onManifestChanged(eventSnippet, uri, manifest)
        }
    }

    override fun onLiveTimeUpdated(
        eventSnippet: EventSnippet,
        realTimeMs: Long,
        approximateTime: Long
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onLiveTimeUpdated(eventSnippet, realTimeMs, approximateTime)
        }
    }

    /**
     * Like the manifest, the metadata is typed as Any and reaches every listener untouched.
     */
    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onLiveMetadataChanged(eventSnippet, metadata)
        }
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onLiveStatusChanged(eventSnippet)
        }
    }

    override fun onLoudnessMeasured(
        eventSnippet: EventSnippet,
        targetLoudness: Float,
        integratedLoudness: Float,
        loudnessDifference: Float
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onLoudnessMeasured(
                eventSnippet,
                targetLoudness,
                integratedLoudness,
                loudnessDifference
            )
        }
    }

    override fun onNormalizerConfigured(
        eventSnippet: EventSnippet,
        mode: AudioNormalizeParams.Mode,
        targetLoudness: Float
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onNormalizerConfigured(
                eventSnippet,
                mode,
                targetLoudness
            )
        }
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onPlaybackSpeedChanged(eventSnippet)
        }
    }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onQualityChangeStarted(eventSnippet)
        }
    }

    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Track, startTimeMs: Long, endTimeMs: Long) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onDownstreamChanged(eventSnippet, track, startTimeMs, endTimeMs)
        }
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onQualityChangeCompleted(eventSnippet)
        }
    }

    override fun onQualityChangeError(eventSnippet: EventSnippet, exception: ZenteMexException?) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onQualityChangeError(eventSnippet, exception)
        }
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, position: Long, pumpingValue: Float) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onPumpingDetected(eventSnippet, position, pumpingValue)
        }
    }

    /**
     * Forwards the event unchanged. If a listener raises an analytics event of its own while
     * handling this callback, it can arrive back at this same method.
     */
    override fun onUndeliveredAnalyticsEvent(
        eventSnippet: EventSnippet,
        event: AnalyticsEvent
    ) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onUndeliveredAnalyticsEvent(eventSnippet, event)
        }
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onCurrentPageChanged(eventSnippet)
        }
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onPowerConnectivityChanged(eventSnippet)
        }
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onBatteryChanged(eventSnippet)
        }
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onPlayModeChanged(eventSnippet)
        }
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onBackground(eventSnippet)
        }
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onForeground(eventSnippet)
        }
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onViewportSizeChanged(eventSnippet)
        }
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onOrientationChanged(eventSnippet)
        }
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onDisplayModeChanged(eventSnippet)
        }
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onScreenModeChanged(eventSnippet)
        }
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        for (analyticsListener in analyticsListeners) {
            analyticsListener.onViewModeChanged(eventSnippet)
        }
    }

    /**
     * This removes the first matching occurrence, compared with equals. A listener that was added
     * twice stays registered once after a single call. Removing a listener that was never added
     * does nothing. A dispatch loop already in progress still reaches the removed listener,
     * because it iterates over its own snapshot.
     */
    fun remove(analyticsListener: AnalyticsListener) {
        analyticsListeners.remove(analyticsListener)
    }
}
