package com.naver.zentemex.security

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.Gpop
import com.naver.zentemex.api.filterBy
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.SystemClockCompat
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.io
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

/**
 * Periodically looks for running screen recorder apps while content is playing
 * and notifies the player when recording starts or stops.
 */
class ScreenRecordingDetector @JvmOverloads constructor(
    player: ZenteMex,
    private val detachSurfaceAtDetected: Boolean = true,
    private val screenRecorderNames: List<String> = Gpop.criminals
        .filterBy("screen_recorder")
        .map {
            it.packageName
        }
) : AnalyticsListener {

    companion object {
        private const val LOG_TAG = "ScreenRecordingDetector"

        const val DETECTED_EVENT = "EVENT_SCREEN_RECORDING_DETECTED"
        const val STOPPED_EVENT = "EVENT_SCREEN_RECORDING_STOPPED"
    }

    private var lastCheckTime: Long = 0

    private val playerRef = WeakReference(player)
    private val disposables = CompositeDisposable()
    private var lastRecorder = ""
    // Recorder that was reported before a pause, so its stop can still be reported on resume.
    private var pausedRecorder = ""

    private fun checkScreenRecorder() {
        Logger.debug(LOG_TAG, "checkScreenRecorder")
        Single.create<String> {
            if (it.isDisposed) {
                return@create
            }
            val foregroundApp = findRunningApp(screenRecorderNames)
            // The scan runs on the IO thread and may be slow, so its result is dropped if the
            // subscription was disposed meanwhile.
            if (it.isDisposed) {
                return@create
            }
            // Single cannot emit null, so "no recorder found" is carried as an empty string.
            it.onSuccess(foregroundApp ?: "")
        }.io()
            .subscribe({ recorder ->
                Logger.debug(LOG_TAG, "recorder=`${recorder}`")
                // Only changes are reported, so a recorder that keeps running raises one detected
                // event, and an empty result after a recorder raises one stopped event.
                if (lastRecorder == recorder && pausedRecorder.isEmpty()) {
                    return@subscribe
                }
                // Kept so the stopped event can name the recorder that just went away.
                val oldRecorder = if (lastRecorder.isNotEmpty()) lastRecorder else pausedRecorder
                pausedRecorder = ""
                lastRecorder = recorder

                // If the player has been collected, no event is sent, but lastRecorder has already
                // moved to the new value.
                playerRef.get()?.let { player ->
                    if (detachSurfaceAtDetected) {
                        // True while a recorder is present and false once it is gone.
                        player.sendAction("VIDEO_DISABLED", recorder.isNotEmpty())
                    }

                    if (recorder.isEmpty()) {
                        Logger.info(LOG_TAG, "Screen recording stopped. `$oldRecorder`")
                        player.sendPrivateEvent(STOPPED_EVENT, oldRecorder)
                    } else {
                        Logger.warn(LOG_TAG, "Screen recording detected. `$recorder`")
                        player.sendPrivateEvent(DETECTED_EVENT, recorder)
                    }
                }
            }, {
            })
            .let {
                disposables += it
            }
    }

    private fun reset() {
        disposables.clear()
        if (lastRecorder.isNotEmpty()) {
            pausedRecorder = lastRecorder
        }
        lastRecorder = ""
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        // Ads and non-playing states clear lastRecorder, so a recorder that is still running is
        // reported again when playback resumes.
        if (eventSnippet.isAd || eventSnippet.playerState != ZenteMex.State.PLAYING) {
            reset()
            return
        }
        val checkInterval = 5000
        val now = SystemClockCompat.elapsedRealtime()
        // Limits scans to one per 5000 ms. For example, after a check at 8000, progress at 12000
        // is skipped and the next scan happens at 13000 or later.
        if (now - lastCheckTime < checkInterval) {
            return
        }
        lastCheckTime = now
        checkScreenRecorder()
    }

    override fun onReset(eventSnippet: EventSnippet) {
        reset()
    }
}
