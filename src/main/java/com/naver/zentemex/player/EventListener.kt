package com.naver.zentemex.player

import android.os.Handler
import android.os.Looper
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdEvent
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet

interface EventListener {

    fun onPlayStarted() {}

    fun onSeekStarted(
        targetPosition: Long,
        currentPosition: Long,
        isSeekByUser: Boolean
    ) {}

    @Deprecated(
        message = "Deprecated since 2.26.x",
        replaceWith = ReplaceWith(
            "fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean)"
        )
    )
    fun onSeekStarted(position: Long, isSeekByUser: Boolean) {}

    fun onSeekFinished(position: Long, isSeekByUser: Boolean) {}

    fun onProgress(position: Long, duration: Long, remainingPlayingTime: Long) {}

    fun onCueText(text: String) {}

    fun onLoaded() {}

    fun onError(e: ZenteMexException) {}

    fun onStateChanged(state: ZenteMex.State) {}

    fun onMetadataChanged(metadata: List<Metadata>) {}

    fun onPrivateEvent(action: String, data: Any?) {}

    fun onAudioSessionId(audioSessionId: Int) {}

    fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {}

    fun onDimensionChanged(dimension: MediaDimension) {}

    fun onRenderedFirstFrame() {}

    @Deprecated(message = "use [onVideoTrackChanged]")
    fun onVideoQualityChanged(videoQuality: VideoQuality) {}

    fun onPlaybackParamsChanged(params: PlaybackParams, previousParams: PlaybackParams) {}

    fun onTimelineChanged(isPlayingAd: Boolean) {}

    fun onAdEvent(event: AdEvent) {}

    fun onAudioFocusChange(state: Int) {}

    fun onLiveLatencyChanged(liveLatencyMode: LiveLatencyMode, hint: String = "") {}

    fun onPlaybackSpeedChanged(playbackSpeed: Int) {}

    fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {}

    fun onAudioTrackChanged(audioTrack: AudioTrack) {}

    fun onVideoTrackChanged(videoTrack: VideoTrack) {}

    fun onMediaTextChanged(mediaText: MediaText?) {}

    fun onLiveMetadataChanged(metadata: Any) {}

    fun onMultiTrackChanged(multiTrack: MultiTrack) {}

    /**
     * Fans each callback out to every registered listener. It is itself a CopyOnWriteArraySet, so
     * listeners can be added or removed during delivery without affecting the iteration in
     * progress. The reentrancy state (currentEventTag, dispatchStartTime, pendingEvents) is guarded
     * by the dispatcher's monitor.
     */
    class Dispatcher(private val trace: Boolean) :
        CopyOnWriteArraySet<EventListener>(),
        EventListener {
        private companion object {
            const val TAG = "EventListener"
        }

        /**
         * The no-argument constructor turns tracing on, which logs every delivered event at error
         * level.
         */
        @JvmOverloads
        constructor() : this(true)

        private val mainHandler = Handler(Looper.getMainLooper())
        private val pendingEvents = LinkedList<Pair<String, (EventListener) -> Unit>>()
        private var currentEventTag: String = ""
        private var dispatchStartTime = 0L

        // Events raised while another event is being delivered are queued and flushed later on the main thread.
        @Synchronized
        private fun dispatch(
            tag: String,
            delayed: Boolean = false,
            action: (EventListener) -> Unit
        ) {
            // A non-empty tag means a delivery is in progress on this call stack, so this event
            // was raised from inside a listener callback. Queuing instead of recursing keeps every
            // listener seeing events in the order they were raised. The check relies on "" marking
            // the idle state, so a tag must never be empty.
            if (currentEventTag.isNotEmpty()) {
                if (trace) {
                    Logger.error(
                        TAG,
                        "Event delivery is being interrupted. `$tag` by $currentEventTag"
                    )
                }
                // Only warns; the event is still queued. A gap of over 1000 ms since the current
                // delivery began means some listener has held the dispatcher that long.
                if (System.currentTimeMillis() - dispatchStartTime > 1000) {
                    Logger.warn(TAG, "Application might not respond... can't send event `$tag`")
                }
                pendingEvents.add(tag to action)
                return
            }
            if (trace) Logger.error(
                TAG,
                "Dispatch ${if (delayed) "delayed " else ""} event: $tag"
            )
            // The tag is set before listeners run and cleared after, so any dispatch made by a
            // listener during forEach takes the queuing branch above. If a listener throws, the
            // reset below still runs and the exception reaches the caller.
            currentEventTag = tag
            dispatchStartTime = System.currentTimeMillis()
            try {
                forEach(action)
            } finally {
                currentEventTag = ""
                dispatchStartTime = 0
            }
            if (pendingEvents.isNotEmpty()) {
                // Posting rather than flushing inline lets the current call stack unwind first.
                // Because of this, queued events reach listeners only after the outer event, on
                // the main looper, even when the outer event was raised on another thread.
                mainHandler.post { flushPending() }
            }
        }

        @Synchronized
        private fun flushPending() {
            if (trace && pendingEvents.isNotEmpty()) Logger.error(
                TAG,
                "flush... (size=${pendingEvents.size})"
            )
            // Each dispatch here runs with the tag cleared, so it delivers at once. Events raised
            // during these deliveries are appended to the same queue and drained by this loop, in
            // FIFO order. A post made by an inner dispatch may later find the queue empty, which
            // is harmless.
            while (pendingEvents.isNotEmpty()) {
                val (eventTag, eventAction) = pendingEvents.poll()
                dispatch(eventTag, true, eventAction)
            }
        }

        override fun onPlayStarted() {
            dispatch("onPlayStarted") { it.onPlayStarted() }
        }

        override fun onSeekStarted(
            targetPosition: Long,
            currentPosition: Long,
            isSeekByUser: Boolean
        ) {
            dispatch("onSeekStarted") { it.onSeekStarted(targetPosition, currentPosition, isSeekByUser) }
        }

        override fun onSeekStarted(position: Long, isSeekByUser: Boolean) {
            // The trailing "!" keeps the legacy overload's tag distinct from the three-argument
            // onSeekStarted in traces.
            dispatch("onSeekStarted!") { it.onSeekStarted(position, isSeekByUser) }
        }

        override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
            dispatch("onSeekFinished") { it.onSeekFinished(position, isSeekByUser) }
        }

        override fun onProgress(position: Long, duration: Long, remainingPlayingTime: Long) {
            dispatch("onProgress") { it.onProgress(position, duration, remainingPlayingTime) }
        }

        override fun onCueText(text: String) {
            dispatch("onCueText") { it.onCueText(text) }
        }

        override fun onLoaded() {
            dispatch("onLoaded") { it.onLoaded() }
        }

        override fun onError(e: ZenteMexException) {
            dispatch("onError") { it.onError(e) }
        }

        override fun onStateChanged(state: ZenteMex.State) {
            dispatch("onStateChanged") { it.onStateChanged(state) }
        }

        override fun onMetadataChanged(metadata: List<Metadata>) {
            dispatch("onMetadataChanged") { it.onMetadataChanged(metadata) }
        }

        override fun onPrivateEvent(action: String, data: Any?) {
            dispatch("onPrivateEvent") { it.onPrivateEvent(action, data) }
        }

        override fun onAudioSessionId(audioSessionId: Int) {
            dispatch("onAudioSessionId") { it.onAudioSessionId(audioSessionId) }
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            dispatch("onVideoSizeChanged") {
                it.onVideoSizeChanged(
                    width,
                    height,
                    unappliedRotationDegrees,
                    pixelWidthHeightRatio
                )
            }
        }

        override fun onDimensionChanged(dimension: MediaDimension) {
            dispatch("onDimensionChanged") { it.onDimensionChanged(dimension) }
        }

        override fun onRenderedFirstFrame() {
            dispatch("onRenderedFirstFrame") { it.onRenderedFirstFrame() }
        }

        /**
         * Deprecated in the interface but still forwarded, so listeners that implement only this
         * callback keep receiving it.
         */
        override fun onVideoQualityChanged(videoQuality: VideoQuality) {
            dispatch("onVideoQualityChanged") { it.onVideoQualityChanged(videoQuality) }
        }

        override fun onPlaybackParamsChanged(
            params: PlaybackParams,
            previousParams: PlaybackParams
        ) {
            dispatch("onPlaybackParamsChanged") { it.onPlaybackParamsChanged(params, previousParams) }
        }

        override fun onTimelineChanged(
            isPlayingAd: Boolean
        ) {
            dispatch("onTimelineChanged") { it.onTimelineChanged(isPlayingAd) }
        }

        override fun onAdEvent(event: AdEvent) {
            dispatch("onAdEvent") { it.onAdEvent(event) }
        }

        override fun onAudioFocusChange(state: Int) {
            dispatch("onAudioFocusChange") { it.onAudioFocusChange(state) }
        }

        override fun onLiveLatencyChanged(
            liveLatencyMode: LiveLatencyMode,
            hint: String
        ) {
            // The default hint is declared on the interface, so a call through this override with
            // no hint still passes "" on to every listener.
            dispatch("onLiveLatencyChanged") { it.onLiveLatencyChanged(liveLatencyMode, hint) }
        }

        override fun onPlaybackSpeedChanged(playbackSpeed: Int) {
            dispatch("onPlaybackSpeedChanged") { it.onPlaybackSpeedChanged(playbackSpeed) }
        }

        override fun onLiveStatusChanged(
            status: LiveStatus,
            pendingStatus: LiveStatus?
        ) {
            dispatch("onLiveStatusChanged") { it.onLiveStatusChanged(status, pendingStatus) }
        }

        override fun onAudioTrackChanged(audioTrack: AudioTrack) {
            dispatch("onAudioTrackChanged") { it.onAudioTrackChanged(audioTrack) }
        }

        override fun onVideoTrackChanged(videoTrack: VideoTrack) {
            dispatch("onVideoTrackChanged") { it.onVideoTrackChanged(videoTrack) }
        }

        override fun onMediaTextChanged(mediaText: MediaText?) {
            dispatch("onMediaTextChanged") { it.onMediaTextChanged(mediaText) }
        }

        override fun onLiveMetadataChanged(metadata: Any) {
            dispatch("onLiveMetadataChanged") { it.onLiveMetadataChanged(metadata) }
        }

        override fun onMultiTrackChanged(multiTrack: MultiTrack) {
            dispatch("onMultiTrackChanged") { it.onMultiTrackChanged(multiTrack) }
        }

        /**
         * Drops any pending flush posted to the main looper. Events already in pendingEvents stay
         * queued and are delivered only after a later dispatch posts another flush.
         */
        fun release() {
            // A null token removes every callback and message this handler has posted.
            mainHandler.removeCallbacksAndMessages(null)
        }
    }
}
