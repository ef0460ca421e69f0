package com.naver.zentemex.live

import com.naver.zentemex.Media
import com.naver.zentemex.api.Gpop
import com.naver.zentemex.api.requestLiveWaiting
import com.naver.zentemex.api.requestLiveWatching
import com.naver.zentemex.api.toHmacUri
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.plusAssign

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import com.naver.zentemex.scheduler.runDelayedMillis

/**
 * `status == BOOKED || status == ENDED` :
 *  - `waiting` 요청
 *  - `callPeriod` 초 후 다시 요청 (`BOOKED` 이면 `startTime` 까지로 제한)
 *
 * `status == STARTED/STOPPED` :
 *  - `watching` 요청
 *  - `callPeriod` 초마다 요청
 *
 * 요청 실패 시 10초 후 다시 요청
 */
internal class OLiveProvider : BaseLiveProvider() {

    /** Live media */
    private var media: Media? = null

    /** 방송 시작 시간 */
    private var startTime: Long = 0

    /** Polling  */
    private val pollDisposable = CompositeDisposable()
    private var waitingCount = 0L
    private var watchingCount = 0L
    private var waitingUrl: HmacUri? = null
    private var watchingUrl: HmacUri? = null
    private var quality: String = ""

    override fun command(action: String, argument: Any?) {
        when (action) {
            "ACTION_SET_QUALITY" -> quality = (argument as? String).orEmpty()
        }
    }

    override fun onPause() {
        pollDisposable.clear()
    }

    override fun onResume() {
        poll()
    }

    override fun onStart(media: Media) {
        startTime = media.meta.liveStartTime
        this.media = media
        this.watchingUrl = media.api.watchingApi?.toHmacUri()
        this.waitingUrl = media.api.waitingApi?.toHmacUri()
        this.waitingCount = 0L
        this.watchingCount = 0L
        this.currentStatus = media.meta.liveStatus
    }

    /**
     * ENDED is published only when playback actually finished, not on a plain stop.
     */
    override fun onStop(playbackFinished: Boolean) {
        if (playbackFinished) {
            publish(LiveStatus.ENDED)
        }
        media = null
        startTime = 0
    }

    override fun start(media: Media) {
        // Both URLs and a status are needed for polling, so such media is never started.
        if (media.meta.liveStatus == null
                || media.api.watchingApi == null
                || media.api.waitingApi == null) {
            Logger.critical(TAG, "Invalid media!")
            return
        }
        super.start(media)
    }

    override fun update() {
        Logger.debug(TAG, "update")
        publish()
        poll()
    }

    /**
     * A positive delay is in seconds and only schedules a later call with delay 0; a zero delay
     * issues the request. Every call first drops any pending timer or request, so at most one poll
     * chain runs.
     */
    private fun poll(delay: Long = 0L) {
        pollDisposable.clear()

        // While paused no request or timer is set; onResume restarts polling.
        if (paused) return

        if (delay > 0) {
            Logger.debug(TAG, "poll: delay=$delay, currentStatus=$currentStatus")
            // callPeriod from the server and the retry value are seconds; the scheduler takes
            // milliseconds.
            var newDelay = delay * 1000L

            if (currentStatus == LiveStatus.BOOKED && startTime > 0) {
                val currentTime = System.currentTimeMillis()
                val timeDiff = startTime - currentTime

                // For a booked show the wait is cut short to reach startTime: with callPeriod 60
                // and start 20000 ms away, the next request fires after 20000 ms. Once startTime
                // has passed, the Gpop interval is used instead.
                newDelay = when {
                    timeDiff < 0 -> Gpop.liveCallIntervalAtStarting * 1000L
                    timeDiff < newDelay -> timeDiff
                    else -> newDelay
                }
            }

            pollDisposable += newDelay.runDelayedMillis() {
                poll()
            }
            return
        }

        Logger.debug(TAG, "poll: request live-status, currentStatus=$currentStatus")
        // The next request only follows success or failure of this one, each of which calls poll
        // again; failures retry after 10 seconds.
        pollDisposable += when (currentStatus) {
            LiveStatus.BOOKED, LiveStatus.ENDED -> {
                requestWaiting(
                    { poll(it) },
                    { Logger.error(TAG, "`waiting`: failed, status = $currentStatus", it); poll(10L) })
            }
            LiveStatus.STOPPED, LiveStatus.STARTED -> {
                requestWatching(
                    { poll(it) },
                    { Logger.error(TAG, "`watching`: failed, status = $currentStatus", it); poll(10L) })
            }
            else -> Logger.warn(TAG, "currentStatus is null").let { Disposables.empty() }
        }
    }

    private fun requestWaiting(b: (Long) -> Unit, error: ((Throwable) -> Unit)? = null) =
            waitingUrl?.let(::requestLiveWaiting)?.run {
                waitingCount += 1
                subscribe(
                        {
                            publish(it.status)
                            b(it.callPeriod)
                        },
                        { error?.invoke(it) }
                )
            } ?: Disposables.empty()

    private fun requestWatching(b: (Long) -> Unit, error: ((Throwable) -> Unit)? = null) =
            watchingUrl?.let {
                requestLiveWatching(it,
                        watchingCount == 0L,
                        quality)
            }?.run {
                watchingCount += 1
                subscribe(
                        {
                            publish(it.status)
                            b(it.callPeriod)
                        },
                        { error?.invoke(it) }
                )
            } ?: Disposables.empty()

    companion object {
        private const val TAG = "OLiveProvider"
    }
}
