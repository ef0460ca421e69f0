package com.naver.zentemex.live

import android.os.SystemClock
import com.naver.zentemex.Media
import com.naver.zentemex.api.Gpop
import com.naver.zentemex.api.requestLiveWatching
import com.naver.zentemex.api.toHmacUri
import com.naver.zentemex.api.live.Live
import com.naver.zentemex.api.live.liveStatusOf
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Polls live status and the watching log once a second while resumed. Each request reschedules its
 * next due time from the server period or a 10 s retry.
 */
internal class LiveCloudProvider : BaseLiveProvider() {
    companion object {
        private const val TAG = "LiveCloudProvider"
    }

    private val pollDisposable = CompositeDisposable()
    private val liveStatusDisposable = CompositeDisposable()
    private val watchingLogDisposable = CompositeDisposable()

    private var media: Media? = null

    private var startTime: Long = 0

    private var statusUrl: HmacUri? = null
    private var watchingUrl: HmacUri? = null

    private var reservationTimeForLiveStatus = 0L
    private var reservationTimeForWatchingLog = 0L

    private var watchingCount = 0L
    private var playerRef = WeakReference<ZenteMex>(null)
    private var quality = ""

    /**
     * Uses a monotonic clock, so due times survive wall-clock changes; startTime is compared with
     * currentTimeMillis instead.
     */
    private val tick
        inline get() = SystemClock.elapsedRealtime()

    private fun poll() {
        if (paused) {
            return
        }
        val now = tick
        updateLiveStatus(now)
        updateWatchingLog(now)
    }

    private fun updateLiveStatus(now: Long = tick, force: Boolean = false) {
        // force bypasses the due time, but a null statusUrl always skips the request.
        if (statusUrl != null && (reservationTimeForLiveStatus <= now || force)) {
            Logger.error(TAG, "updateLiveStatus: status=$currentStatus force=$force")
            liveStatusDisposable += Live.requestLiveStatus(statusUrl!!)
                .subscribe({ response ->
                    liveStatusDisposable.clear()
                    Logger.debug(TAG, "response: $response")

                    response.status.liveStatusOf()?.let { publish(it) }

                    playerRef.get()?.setLiveTrafficParams(response.playableStatus, response.trafficThrottling)

                    val responseTime = tick
                    reservationTimeForLiveStatus = responseTime + response.callPeriodMilliSecond

                    // if the status is `booked` intensively check the live status.
                    if (currentStatus == LiveStatus.BOOKED && startTime > 0L) {
                        // startTime is wall-clock, so it is compared with System.currentTimeMillis
                        // rather than tick.
                        val untilStart = startTime - System.currentTimeMillis()
                        if (untilStart < 0L) {
                            // if it is already the time to start a programme, adjust to fetch a liveStatus
                            // after a default intensive interval.
                            reservationTimeForLiveStatus = responseTime + Gpop.liveCallIntervalAtStarting * 1000L
                        } else if (untilStart < response.callPeriodMilliSecond) {
                            // A 60 s period with a start 20 s away polls again in 20 s, right at
                            // the start.
                            reservationTimeForLiveStatus = responseTime + untilStart
                        }
                    }
                }, { error ->
                    liveStatusDisposable.clear()
                    Logger.warn(TAG, "`polling-status`: failed, status = $currentStatus")
                    // On failure, retry after 10 s whatever the server period was.
                    reservationTimeForLiveStatus = tick + 10 * 1000L
                })
        }
    }

    private fun updateWatchingLog(now: Long = tick) {
        if (reservationTimeForWatchingLog > now) {
            return
        }
        // Watching is logged only while STARTED; the due time is left as is, so the log goes out
        // as soon as the status becomes STARTED.
        if (currentStatus != LiveStatus.STARTED) {
            return
        }
        watchingUrl?.let { url ->
            Logger.error(TAG, "updateWatchingLog")
            watchingLogDisposable += requestLiveWatching(
                url,
                first = watchingCount == 0L,
                quality = quality,
                playerType = media?.api?.watchingDetail?.params?.get("playerType")
            ).subscribe({ response ->
                Logger.debug(TAG, "response: Watching { callPeriod=${response.callPeriod * 1000} } ")
                watchingLogDisposable.clear()
                // The first request is flagged by a zero count, so a count is added only after a
                // success.
                watchingCount++
                reservationTimeForWatchingLog = tick + response.callPeriod * 1000L
            }, { error ->
                watchingLogDisposable.clear()
                // Failures do not raise watchingCount, so the next try is still sent as the first.
                reservationTimeForWatchingLog = tick + 10 * 1000L
            })
        }
    }

    override fun command(action: String, argument: Any?) {
        Logger.error(TAG, "command: `$action`")
        when (action) {
            LiveProvider.ACTION_BIND_PLAYER -> {
                if (argument is ZenteMex) {
                    // Held weakly so the provider does not keep the player alive; traffic params
                    // are then skipped.
                    playerRef = WeakReference(argument)
                }
            }
            LiveProvider.ACTION_SET_QUALITY -> {
                quality = argument as? String ?: ""
            }
        }
    }

    override fun onPause() {
        pollDisposable.clear()
        // Disposing in-flight requests leaves due times as they are, so after resume a past-due
        // request goes out on the first tick.
        liveStatusDisposable.clear()
        watchingLogDisposable.clear()
    }

    override fun onResume() {
        // The initial delay of 0 polls as soon as playback resumes, then once a second on the main
        // thread.
        pollDisposable += Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                poll()
            }
    }

    override fun onStart(media: Media) {
        startTime = media.meta.startTime

        this.media = media

        statusUrl = media.api.statusDetail?.toHmacUri()
        watchingUrl = media.api.watchingDetail?.toHmacUri()
        watchingCount = 0L

        currentStatus = media.meta.liveStatus
    }

    override fun onStop(playbackFinished: Boolean) {
        if (playbackFinished) {
            publish(LiveStatus.ENDED)
        }
        media = null
        // A zero startTime turns off the BOOKED start-time polling.
        startTime = 0L
    }

    override fun start(media: Media) {
        // Without a known status or a status endpoint there is nothing to poll, so the start is
        // skipped.
        if (media.meta.liveStatus == null || media.api.statusDetail == null) {
            Logger.warn(TAG, "Invalid media!")
        } else {
            super.start(media)
        }
    }

    override fun update() {
        Logger.debug(TAG, "update")
        publish()
        // Republishes the current status and polls at once, whatever the schedule.
        updateLiveStatus(force = true)
    }
}
