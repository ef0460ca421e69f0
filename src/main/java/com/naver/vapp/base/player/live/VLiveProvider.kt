package com.naver.vapp.base.player.live

import com.naver.zentemex.Media
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.live.BaseLiveProvider
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.end.EndLiveStatusModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.log.LogManager
import tv.vlive.feature.playback.zentemex.error.CanceledException
import com.naver.vapp.shared.playback.zentemex.playerSource
import com.naver.vapp.shared.playback.zentemex.video
import com.naver.vapp.shared.playback.zentemex.toLiveStatus
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class VLiveProvider(
    private val api: PlaybackApi,
    private val player: ZenteMex,
) : BaseLiveProvider(), AnalyticsListener {

    companion object {
        private const val TAG = "[ZenteMex][VLiveProvider]"
    }

    private var pollingEnabled: Boolean = false
    private var playerSource: PlayerSource<*>? = null
    private val disposables = CompositeDisposable()

    /**
     * -1 marks a media without a video sequence.
     */
    private var videoSeq: Long = -1
    private var premium: Boolean = false

    // last ON_AIR status seen by requestLiveStatus
    private var tempLiveStatus: LiveStatusType? = null

    /**
     * 0 means no premium window has started yet.
     */
    private var premiumCheckStartMs: Long = 0L

    // polling interval
    private var pollIntervalMs: Long = 5_000L

    private fun checkLiveStatus(liveStatusModel: EndLiveStatusModel): Single<EndLiveStatusModel> {
        LogManager.debug(TAG, "checkLiveStatus: ${liveStatusModel.liveStatus}, tempLiveStatus: $tempLiveStatus")

        // if status is not ON_AIR, just return
        if (liveStatusModel.liveStatus != LiveStatusType.ON_AIR) {
            return Single.just(liveStatusModel)
        }
        // if status is ON_AIR && status != tempLiveStatus, get real status
        return if (liveStatusModel.liveStatus == LiveStatusType.ON_AIR &&
            liveStatusModel.liveStatus == tempLiveStatus) {
            Single.just(liveStatusModel)
        } else {
            requestVideoStatus().map { liveStatusType ->
                if (liveStatusType != liveStatusModel.liveStatus) {
                    liveStatusModel.copy(liveStatus = liveStatusType)
                } else {
                    liveStatusModel
                }
            }
        }
    }

    /**
     * The first call only stamps the start time and returns false, so a premium request waits at
     * least one full paid polling interval.
     */
    private fun isRefreshDue(): Boolean {
        if (premiumCheckStartMs == 0L) {
            premiumCheckStartMs = System.currentTimeMillis()
        }
        return System.currentTimeMillis() - premiumCheckStartMs >
            PlaybackUtils.getPaidLiveStatusPollingInterval(V.self())
    }

    private fun requestLiveStatus(): Single<EndLiveStatusModel> =
        if (premium && isRefreshDue()) {
            LogManager.debug(TAG, "request premium live status")
            // Restart the window so the next premium request waits another full interval.
            premiumCheckStartMs = 0L
            playerSource!!.fetchLiveStatusModel(api)
                .flatMap(::checkLiveStatus)
        } else {
            LogManager.debug(TAG, "request live status")
            playerSource!!.fetchEndLiveStatus(api)
                .flatMap { model ->
                    api.ensureLiveNotCanceled(model)
                }
                .flatMap(::checkLiveStatus)
                .doOnSuccess { model ->
                    tempLiveStatus =
                        if (model.liveStatus == LiveStatusType.ON_AIR) model.liveStatus else null
                    LogManager.debug(TAG, "tempLiveStatus: $tempLiveStatus")
                }
                .flatMap { status ->
                    val advertiseItemId = status.advertiseItemId
                    if (!advertiseItemId.isNullOrEmpty() && videoSeq != -1L) {
                        api.checkAdvertiseItem(advertiseItemId, videoSeq)
                            .map { status }
                    } else {
                        Single.just(status)
                    }
                }
        }

    private fun poll(delayMs: Long = 0L) {
        LogManager.debug(TAG, "poll(), delayMs: $delayMs, pollingEnabled: $pollingEnabled")

        // Clearing first cancels any pending timer or in-flight request, so each call leaves at
        // most one polling chain alive, even when update() or onResume() restarts it.
        disposables.clear()
        if (!pollingEnabled) return

        if (delayMs > 0) {
            disposables.add(Single.timer(delayMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({ poll() }, {}))
        } else {
            disposables.add(requestLiveStatus()
                .subscribe({ model ->
                    val liveStatus = model.liveStatus.toLiveStatus()
                    publish(liveStatus, model)

                    // schedule next poll
                    poll(pollIntervalMs)

                    putLiveStatus()
                }, { e ->
                    LogManager.error(TAG, "requestLiveStatus error: $e", e)

                    // These errors are handed to the player and no further poll is scheduled.
                    if (e is CanceledException || (e is VApiException && isIgnorableCode(e.code))) {
                        player.postError(e)
                    } else {
                        // Each failed request stretches the interval, e.g. 5000 ms with a
                        // multiplier of 1.5 gives 7500 ms, then 11250 ms; only onStart sets it
                        // back to the configured value.
                        pollIntervalMs =
                            (pollIntervalMs.toFloat() * PlaybackUtils.getBackoffMultiplier(V.self())).toLong()
                        poll(pollIntervalMs)
                    }
                }))
        }
    }

    private fun requestVideoStatus(): Single<LiveStatusType> {
        return playerSource!!.fetchLiveStatusType(api)
    }

    // error codes that stop polling and are reported to the player
    private fun isIgnorableCode(code: Int): Boolean {
        return code == 9118 || code == 9119 || code == 9121
    }

    /**
     * Falls back to ENDED when no status is known yet.
     */
    private fun putLiveStatus(liveStatus: LiveStatus = currentStatus ?: LiveStatus.ENDED) {
        player.extras.put("V.live_status", liveStatus)
    }

    override fun onStart(media: Media) {
        playerSource = media.playerSource
        videoSeq = media.video?.videoSeq ?: -1L
        premium = media.video?.run { isPaidVideo || channelPlusPublicYn } ?: false
        currentStatus = media.meta.liveStatus

        putLiveStatus()

        pollIntervalMs = PlaybackUtils.getLiveStatusPollingInterval(V.self())
    }

    override fun onPause() {
        LogManager.debug(TAG, "onPause")
        pollingEnabled = false
        disposables.clear()
    }

    override fun onResume() {
        LogManager.debug(TAG, "onResume")
        pollingEnabled = true
        poll()
    }

    override fun onStop(playbackFinished: Boolean) {
        LogManager.debug(TAG, "onStop, playbackFinished: $playbackFinished")

        // The next start opens a fresh premium window.
        premiumCheckStartMs = 0L

        // When playback is not finished, polling is left to onPause and onResume.
        if (playbackFinished) {
            val liveStatus = LiveStatus.ENDED
            publish(liveStatus)

            pollingEnabled = false
            disposables.clear()

            putLiveStatus(liveStatus)
        }

        tempLiveStatus = null
    }

    override fun update() {
        LogManager.debug(TAG, "update, pollingEnabled: $pollingEnabled")
        publish()
        poll()
        putLiveStatus()
    }

}
