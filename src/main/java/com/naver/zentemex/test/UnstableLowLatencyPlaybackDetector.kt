package com.naver.zentemex.test

import android.os.SystemClock
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class UnstableLowLatencyPlaybackDetector(
    /** push warning event and stop after then. */
    private var preferredWarnInterval: Long = 0,
    /** if buffering events jam more than this threshold, it is regarded unstable. */
    private var preferredBufferingCountThreshold: Int = 0,
    /** if buffering events last more than this threshold, it is regarded unstable. */
    private var preferredBufferingDurationThreshold: Long = 0,
    private val onUnstablePlaybackDetected: (
        bufferingCount: Int,
        bufferingDuration: Long
    ) -> Unit
) : AnalyticsListener {
    /** check playback state whether it is unstable or not. */
    private var isMonitoring = false
    private var hasVideoTrack = false
    private val bufferingTimestamps = LinkedList<BufferingTimestamp>()
    private val disposables = CompositeDisposable()

    class BufferingTimestamp(val start: Long, var end: Long = 0) {
        val duration
            get() = end - start

        override fun toString() = when (end) {
            0L -> "Buffering($start~NOW)"
            else -> "Buffering($start~$end, $duration)"
        }
    }

    private fun isDetectionEnabled(): Boolean {
        return preferredWarnInterval > 0
                && (preferredBufferingCountThreshold > 0
                || preferredBufferingDurationThreshold > 0)
    }

    /**
     * * Case
     * - Enabled : none or 0 - and - Video track
     * - Disabled: none or 0 - or - w/o Video track
     *
     * | Enabled | Monitoring | Action  |
     * |---------|------------|---------|
     * | true    | ongoing    | None    |
     * | true    | no         | Start   |
     * | false   | ongoing    | Cleanup |
     * | false   | no         | None    |
     */
    private fun updateMonitoring() {
        val monitoring = isDetectionEnabled() && hasVideoTrack
        // Returning when the state is unchanged stops a second 500 ms interval from being
        // subscribed.
        if (monitoring == isMonitoring) return

        isMonitoring = monitoring
        when {
            // Polling lets an ongoing buffering span cross the duration threshold without any
            // state change.
            monitoring -> disposables += Observable
                    .interval(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe { checkWarnOrNot() }
            else -> {
                bufferingTimestamps.clear()
                disposables.clear()
            }
        }
    }


    /**
     * Reports unstable playback when the buffering count or the total buffering duration
     * within the warn interval reaches its threshold.
     */
    private fun checkWarnOrNot() {
        if (!isMonitoring) return

        // 900d: now(900d0h) ~ 899d100h(30m) ~ 899d70h(29m)
        val now = SystemClock.elapsedRealtime()
        // */30m : 2h ~ 1h100m ~ 1h70m
        bufferingTimestamps.removeAll { it.end > 0 && (now - it.end) > preferredWarnInterval }

        if (preferredBufferingCountThreshold > 0) {
            // This counts spans that started within the interval, including the open one. A span
            // kept by the rule above but started earlier is not counted.
            val counter = bufferingTimestamps.count { (now - it.start) < preferredWarnInterval }
            if (counter >= preferredBufferingCountThreshold) {
                // The count check wins, so the callback gets a duration of 0.
                reportUnstableWithDefaults(bufferingCount = counter)
                return
            }
        }

        if (preferredBufferingDurationThreshold > 0) {
            val duration = bufferingTimestamps.sumOf {
                // Whole spans are summed, open ones up to now. An open span started at 95000 adds
                // 5000 when now is 100000.
                if (it.end == 0L) (now - it.start) else it.duration
            }

            if (duration >= preferredBufferingDurationThreshold) {
                reportUnstableWithDefaults(bufferingDuration = duration)
                return
            }
        }
    }

    private fun reportUnstableWithDefaults(
        bufferingCount: Int = 0,
        bufferingDuration: Long = 0
    ) {
        onUnstablePlaybackDetected(bufferingCount, bufferingDuration)
        // Zeroing the interval disables detection, so the next call stops polling and clears the
        // spans. This gives one report per session until onInit loads settings again.
        preferredWarnInterval = 0
        updateMonitoring()
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: ZenteMex.State,
        exception: ZenteMexException?
    ) {
        // Monitoring is updated before recording, so a BUFFERING state is only stored while both
        // settings and a video track allow it.
        hasVideoTrack = eventSnippet.currentStream?.hasVideoTrack ?: false
        updateMonitoring()
        if (isMonitoring) {
            when (state) {
                ZenteMex.State.BUFFERING -> bufferingTimestamps += BufferingTimestamp(SystemClock.elapsedRealtime())
                else -> bufferingTimestamps.lastOrNull()?.takeIf { it.end == 0L }
                    ?.let { it.end = SystemClock.elapsedRealtime() }
            }

            checkWarnOrNot()
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        hasVideoTrack = false
        updateMonitoring()
        disposables.clear()
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        super.onVideoTrackChanged(eventSnippet)
        hasVideoTrack = (eventSnippet.currentStream?.hasVideoTrack ?: false)
        updateMonitoring()
    }

    override fun onInit(eventSnippet: EventSnippet) {
        val media = eventSnippet.contentMedia ?: return
        // Settings already enabled, whether from the constructor or an earlier load, are kept.
        // After a report the interval is 0, so the next onInit reloads them.
        if (isDetectionEnabled()) return
        AbTest[ZenteMex.globalSettings.abTestKey, media.mediaMeta.latencyType]?.let { ab ->
            preferredWarnInterval = ab.warnInterval
            preferredBufferingCountThreshold = ab.bufferingCountThreshold
            preferredBufferingDurationThreshold = ab.bufferingDurationThreshold
        }
    }
}
