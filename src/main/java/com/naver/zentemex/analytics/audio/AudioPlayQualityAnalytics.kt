package com.naver.zentemex.analytics.audio

import android.annotation.SuppressLint
import com.naver.zentemex.AudioAnalyticsParam
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.MediaApiAnalytics
import com.naver.zentemex.analytics.pcpt.StatStopWatch
import com.naver.zentemex.api.audioplatform.AudioLog
import com.naver.zentemex.api.sendAudioPlayQuality
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException

class AudioPlayQualityAnalytics @JvmOverloads constructor(
        private val serviceId: String = ""
) : MediaApiAnalytics() {
    companion object {
        const val logTag = "AudioPlayQualityAnalytics"

    }

    override val detailKey = "AudioMediaApi@PlayTime"

    var audioLog = AudioLog()
    private val stopWatch = StatStopWatch()
    var startTime = 0L

    @SuppressLint("CheckResult")
    private fun sendQualityLog() {
        // Nothing is sent while the log is invalid, so a second release or reset after a send does
        // nothing until new data makes it valid.
        if (!audioLog.isValid) return
        val apiUrl = url ?: return

        audioLog.sendAudioPlayQuality(
                apiUrl,
                contentId,
                AudioAnalyticsParam.fromMap(detail?.params),
                headers ?: emptyMap()
        ).subscribe({
            Logger.error(logTag, "sendAudioPlayQuality success:")
            // The log is replaced only on success; after a failure the same data is sent again on
            // the next finish, error, release or reset.
            audioLog = AudioLog()
        }, {
            Logger.error(logTag, "sendAudioPlayQuality fail: message = ${it.message}")
        })
    }

    private fun updateQualityAndDuration(eventSnippet: EventSnippet) {
        audioLog.quality = eventSnippet.currentStream?.track?.displayName ?: ""
        // A non-positive snippet duration falls back to the media duration, then to 0.
        audioLog.duration = if (eventSnippet.durationMs > 0) {
            eventSnippet.durationMs
        } else {
            eventSnippet.contentMedia?.durationInMsec ?: 0L
        }
    }

    // Adds the time measured since the last tik to the watch time
    private fun accumulateWatchTime() {
        // Negative intervals are clamped to zero, so watch time never decreases.
        audioLog.wt += stopWatch.tok().coerceAtLeast(0L)
    }

    override fun onInit(eventSnippet: EventSnippet) {
        super.onInit(eventSnippet)
        audioLog = AudioLog()
        startTime = System.currentTimeMillis()
        audioLog.serviceId = serviceId
        audioLog.audioId = eventSnippet.contentMedia?.meta?.audioId ?: ""
        // Time from the snippet's start time to the moment init ran, in milliseconds.
        audioLog.it = startTime - eventSnippet.startTimeMs
        updateQualityAndDuration(eventSnippet)
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, exception: ZenteMexException?) {
        when (state) {
            // Watch time is added before sending, so the interval ending in finish or error is
            // counted.
            ZenteMex.State.FINISHED,
            ZenteMex.State.ERROR -> {
                accumulateWatchTime()
                sendQualityLog()
            }
            ZenteMex.State.PLAYING -> {
                // Timing restarts on each entry to PLAYING; any other state closes the interval.
                stopWatch.tik()
            }
            else -> accumulateWatchTime()
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        // Zero means not yet measured, so only the first progress after init records this delay.
        if (audioLog.qit == 0L) {
            audioLog.qit = System.currentTimeMillis() - startTime
        }
        updateQualityAndDuration(eventSnippet)

    }

    override fun onRelease(eventSnippet: EventSnippet) {
        Logger.error(logTag, "onRelease")
        sendQualityLog()
        super.onRelease(eventSnippet)
    }

    override fun onReset(eventSnippet: EventSnippet) {
        Logger.error(logTag, "onReset")
        sendQualityLog()
    }
}
