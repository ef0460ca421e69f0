package com.naver.vapp.base.player.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.base.extension.genOnNetworkAvailable
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.model.play.VodStatus
import com.naver.vapp.shared.V
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class VodStatusProvider(
    val player: ZenteMex,
    val api: PlaybackApi,
    val videoSeq: Long
) : AnalyticsListener {

    companion object {
        private const val LOG_TAG = "[ZenteMex][VodStatus]"
    }

    private var interval: Long = PlaybackUtils.getVodStatusPollingInterval(V.self())
    private var initialDelay: Long = 0L

    private var disposable: Disposable? = null

    /**
     * An error ends the interval stream, so polling continues only because this restarts it. Each
     * failure multiplies the period and reuses it as the next delay: with 10000 ms and a
     * multiplier of 2, the next poll runs after 20000 ms and then every 20000 ms. Success never
     * shrinks it back.
     */
    private fun handleError(error: Throwable) {
        LogManager.log(LOG_TAG, "videoSeq = $videoSeq, error = $error")
        // Back off: stretch both the delay and the polling interval, then restart
        initialDelay = (interval * PlaybackUtils.getBackoffMultiplier(V.self())).toLong()
            .also { interval = it }
        startChecking()
    }

    private fun notifyVodStatus(data: VodStatus) {
        LogManager.log(LOG_TAG, "notify vod status // $data")
        player.sendPrivateEvent("vod-status", data)
    }

    private fun fetchVodStatus(): Observable<VodStatus> {
        return api.requestVodStatus(videoSeq)
    }

    private fun startChecking() {
        LogManager.log(LOG_TAG, "start. initialDelay = $initialDelay, interval = $interval")
        // A zero period, such as one produced by a zero multiplier, falls back to the configured
        // polling interval.
        if (interval == 0L) interval = PlaybackUtils.getVodStatusPollingInterval(V.self())
        disposable?.dispose()
        disposable = Observable.interval(initialDelay, interval, TimeUnit.MILLISECONDS)
            .flatMap { genOnNetworkAvailable(NetworkUtil.getInstance()) }
            .flatMap { fetchVodStatus() }
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribe({ notifyVodStatus(it) }, ::handleError)
    }

    private fun stopChecking() {
        LogManager.log(LOG_TAG, "stop. videoSeq = $videoSeq")
        disposable?.dispose()
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        startChecking()
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        stopChecking()
    }

    override fun onReset(eventSnippet: EventSnippet) {
        stopChecking()
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        stopChecking()
        // Polling always stops here and resumes only when y0() is false.
        if (!newEventSnippet.isAd) {
            startChecking()
        }
    }
}
