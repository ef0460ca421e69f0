package com.naver.zentemex.analytics.trackings

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.naver.zentemex.MediaTracking
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.Http
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentLinkedQueue

internal class OutStreamAdAnalytics(private val initialWatchingTime: Long = 0) : AnalyticsListener {
    private var pendingTrackings: ConcurrentLinkedQueue<Tracking>? = null
    private var trackings: List<Tracking>? = null
    private var trackingsByType: Map<TrackingEventType, List<Tracking>>? = null
    private val disposables = CompositeDisposable()

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    var trackingListener: ((Tracking) -> Unit)? = null

    companion object {
        private const val LOG_TAG = "OutStreamAdAnalytics"

        private val progressTypes = setOf(
            TrackingEventType.PROGRESS,
            TrackingEventType.PERCENTILE,
            TrackingEventType.REPETITION
        )
    }

    /**
     * Trackings without a URI are neither sent nor counted.
     */
    private fun sendTracking(tracking: Tracking) {
        tracking.uri?.let {
            send(it)
            trackingListener?.invoke(tracking)
            tracking.count++
        }
    }

    private fun clearTrackings() {
        trackings = null
        trackingsByType = null
        pendingTrackings?.clear()
        pendingTrackings = null
        disposables.clear()
    }

    private val initialWatchingTimeFilter: (MediaTracking, Long) -> Boolean = { tracking, time ->
        tracking.offsetMs > time
    }

    private val elapsedTimeFilter: (MediaTracking, Long) -> Boolean = { tracking, time ->
        initialWatchingTimeFilter(tracking, time)
                && tracking.triggerTypeValue == TrackingTriggerType.ELAPSED_TIME
    }

    private fun send(uri: Uri) {
        // An empty URI is skipped, but the listener is still notified and the count still grows in
        // sendTracking.
        if (uri == Uri.EMPTY) {
            Logger.debug(LOG_TAG, "send : uri is empty")
            return
        }

        uri.httpGet(
            headers = Http.headers(),
            followRedirects = true,
            logTag = LOG_TAG
        )
            .executeAsSingle()
            .subscribeOnIo()
            .subscribe(
                { Logger.error(LOG_TAG, "Send Log Success") },
                { Logger.warn(LOG_TAG, "Send Log Failed message : ${it?.message}", it) }
            ).apply { disposables += this }
    }

    private fun sendEventTrackings(trackingEventType: TrackingEventType) {
        val trackingList = trackingsByType?.get(trackingEventType) ?: return
        Logger.error(LOG_TAG, "sendEventTracking : trackingEventType = $trackingEventType")
        trackingList.forEach { tracking ->
            sendTracking(tracking)
        }
    }

    private fun setup(
        trackingList: List<MediaTracking>,
        initialPlayPosition: Long,
        initialWatchingTime: Long = 0
    ) {
        Logger.error(
            LOG_TAG,
            "setup : initialPlayPosition = $initialPlayPosition initialWatchingTime = $initialWatchingTime"
        )
        // A negative watching time leaves all tracking collections null, so no tracking is sent
        // until the next init.
        if (initialWatchingTime < 0) {
            return
        }
        val all = trackingList.asSequence()

        // Progress, percentile and repetition types are left out here because they are driven by
        // playback position or watching time, not by player events.
        trackingsByType = all
            .filter { !progressTypes.contains(it.eventType) }
            .map { it.toTracking() }
            .groupBy { it.eventType }

        trackings = all
            .filter { it.eventType == TrackingEventType.PERCENTILE }
            .map {
                it.toTracking().apply {
                    // Percentile trackings before the initial play position count as already sent.
                    if (initialPlayPosition > 0) {
                        // Example: with playback starting at 10000 ms, a 5000 ms percentile gets
                        // count 1 and is skipped, while a 15000 ms one stays at 0 and fires when
                        // reached.
                        count = if (offsetMs >= initialPlayPosition) 0 else 1
                    }
                }
            }
            .toList()

        pendingTrackings = all
            .filter { it.eventType == TrackingEventType.PROGRESS && elapsedTimeFilter(it, initialWatchingTime) }
            .sortedBy { it.offsetMs }
            .map { it.toTracking() }
            .toCollection(ConcurrentLinkedQueue())
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: ZenteMex.State,
        exception: ZenteMexException?
    ) {
        when (state) {
            ZenteMex.State.ERROR -> sendEventTrackings(TrackingEventType.ERROR)
            ZenteMex.State.FINISHED -> sendEventTrackings(TrackingEventType.COMPLETED)
            else -> {
            }
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        if (eventSnippet.isAd) {
            return
        }
        // A percentile fires only while its count is 0; sendTracking increments the count only
        // when the tracking has a URI.
        trackings?.forEach { tracking ->
            if (eventSnippet.currentPositionMs >= tracking.offsetMs && tracking.count == 0) {
                Logger.error(
                    LOG_TAG,
                    "onProgress : pecentile offset = ${tracking.offsetMs} currentPosition = ${eventSnippet.currentPositionMs}"
                )
                sendTracking(tracking)
            }
        }

        // Only the queue head is checked, so at most one progress tracking is sent per progress
        // event; the queue is sorted by offset, so later entries wait until earlier ones fire.
        if (pendingTrackings?.isEmpty() == false) {
            val tracking = pendingTrackings?.peek()!!
            // Watching time from a previous session is added, matching the filter in setup that
            // drops progress trackings at or below that time. Example: 3000 ms carried over plus
            // 2000 ms watched reaches a 5000 ms offset.
            val watchingTime = eventSnippet.watchingTimeMs + initialWatchingTime

            if (watchingTime >= tracking.offsetMs) {
                Logger.error(
                    LOG_TAG,
                    "onProgress : progress offset = ${tracking.offsetMs} watchingTime = $watchingTime"
                )
                sendTracking(tracking)

                // The head is removed only after sending, so a progress tracking fires once and is
                // never retried.
                pendingTrackings?.poll()
            }
        }
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        clearTrackings()
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        // When resuming an out-stream ad with carried-over watching time, impression and start are
        // not sent again.
        if (eventSnippet.isAd || initialWatchingTime > 0 && isOutStreamAd(eventSnippet)) {
            return
        }

        sendEventTrackings(TrackingEventType.IMPRESSION)
        sendEventTrackings(TrackingEventType.START)
    }

    /**
     * After a seek, percentiles at or past the new position are re-armed and earlier ones are
     * marked sent, so seeking back fires them again.
     */
    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        trackings?.forEach { tracking ->
            if (tracking.offsetMs >= eventSnippet.currentPositionMs) {
                tracking.count = 0
            } else {
                tracking.count = 1
            }
        }
    }

    override fun onInit(eventSnippet: EventSnippet) {
        // Null or empty tracking lists return before clearTrackings, so the trackings from an
        // earlier init stay in place.
        eventSnippet.contentMedia?.api?.trackings ?: return
        if (eventSnippet.contentMedia?.api?.trackings?.isEmpty() == true) {
            return
        }

        clearTrackings()
        setup(
            trackingList = eventSnippet.contentMedia?.api?.trackings!!,
            initialPlayPosition = eventSnippet.initialPosition,
            initialWatchingTime = this.initialWatchingTime
        )
    }

    private val isOutStreamAd: (EventSnippet) -> Boolean = { eventSnippet ->
        eventSnippet.contentMedia?.meta?.isOutStreamAd() == true
    }
}
