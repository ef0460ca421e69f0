package tv.vlive.feature.playback.zentemex.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.naver.vapp.shared.V
import tv.vlive.feature.playback.PlaybackApi
import tv.vlive.feature.playback.PlaybackSettings
import tv.vlive.model.VodStatus
import java.util.concurrent.TimeUnit

class VodStatusProvider(
    val player: ZenteMex,
    val api: PlaybackApi,
    val videoSeq: Int
) : AnalyticsListener {
    companion object {
        private const val TAG = "[ZenteMex][VodStatus]"
    }

    private var disposable: Disposable? = null
    private var initialDelay = 0L // VOD 상태 조회 딜레이. 최초에는 0
    private var interval = PlaybackSettings.getVodStatusInterval(V.getContext())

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
        // Checking resumes only when the new snippet is not an ad.
        if (!newEventSnippet.isAd) {
            startChecking()
        }
    }

    private fun startChecking() {
        LogManager.debug(TAG, "start. initialDelay = $initialDelay, interval = $interval")
        // A zero interval would make Observable.interval tick with no gap, so it is reloaded from
        // settings.
        if (interval == 0L) {
            interval = PlaybackSettings.getVodStatusInterval(V.getContext())
        }
        disposable?.dispose()
        disposable = Observable.interval(initialDelay, interval, TimeUnit.MILLISECONDS)
            .flatMap { NetworkUtil.observeNetworkAvailable() }
            .flatMap { requestVodStatus() }
            .observeOn(RxSchedulers.mainThreadScheduler())
            .subscribe({ notifyStatus(it) }, { handleError(it) })
    }

    private fun stopChecking() {
        LogManager.debug(TAG, "stop. videoSeq = $videoSeq")
        disposable?.dispose()
    }

    private fun requestVodStatus(): Observable<VodStatus> {
        return api.requestVodStatus(videoSeq)
    }

    private fun notifyStatus(status: VodStatus) {
        LogManager.debug(TAG, "notify vod status // $status")
        // Status reaches the player under the "vod-status" key on the main thread.
        player.sendPrivateEvent("vod-status", status)
    }

    // On failure, widen the interval by the backoff factor and restart after that delay
    private fun handleError(e: Throwable) {
        LogManager.debug(TAG, "videoSeq = $videoSeq, error = $e")
        // Each error multiplies the interval by the backoff factor, so retries spread out: with a
        // 10000 ms interval and a factor of 2, retries come after 20000, then 40000 ms. The
        // interval never shrinks back while this provider lives.
        interval *= PlaybackSettings.getBackoffFactor(V.getContext())
        // The restarted timer waits one full widened interval before its first request, instead of
        // firing at once.
        initialDelay = interval
        startChecking()
    }
}
