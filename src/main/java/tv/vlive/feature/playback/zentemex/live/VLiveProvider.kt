package tv.vlive.feature.playback.zentemex.live

import android.text.TextUtils

import com.naver.zentemex.Media
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.live.BaseLiveProvider
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.model.v.common.isPaidVideo
import com.naver.vapp.ui.end.model.EndLiveStatusModel
import com.naver.vapp.utils.LogManager

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import com.naver.vapp.shared.V
import tv.vlive.api.exception.VApiException
import tv.vlive.feature.playback.PlaybackApi
import tv.vlive.feature.playback.PlaybackSettings
import tv.vlive.feature.playback.zentemex.video
import tv.vlive.feature.playback.zentemex.toLiveStatus
import tv.vlive.feature.playback.zentemex.asSingle
import tv.vlive.feature.playback.zentemex.error.CanceledException

class VLiveProvider(
        private val api: PlaybackApi,
        private val player: ZenteMex) : BaseLiveProvider(), AnalyticsListener {
    companion object {
        private const val LOG_TAG = "[ZenteMex][VLiveProvider]"
    }

    val liveStatus: LiveStatus? get() = currentStatus

    private val disposables = CompositeDisposable()
    private var videoSeq = -1
    private var premium = false
    private var firstRequestTime = 0L
    private var pollIntervalMs = 5000L

    override fun onStart(media: Media) {
        videoSeq = media.video?.videoSeq ?: -1
        val videoModel = media.video
        premium = videoModel != null && (videoModel.isPaidVideo || videoModel.channelPlusPublicYn)
        currentStatus = media.meta.liveStatus
        pollIntervalMs = PlaybackSettings.liveStatusInterval(V.getContext())
    }

    override fun onStop(playbackFinished: Boolean) {
        LogManager.debug(LOG_TAG, "onStop")
        // The next start then measures the premium delay from its own first request.
        firstRequestTime = 0L
        if (playbackFinished) {
            publish(LiveStatus.ENDED)
        }
    }

    override fun onPause() {
        LogManager.debug(LOG_TAG, "onPause")
        disposables.clear()
    }

    override fun onResume() {
        LogManager.debug(LOG_TAG, "onResume")
        poll()
    }

    override fun update() {
        LogManager.debug(LOG_TAG, "update")
        publish()
        poll()
    }

    private fun poll(delayMs: Long = 0L) {
        // Clearing first cancels any pending timer or request, so only one poll chain is ever
        // active and onPause can stop it with a single clear.
        disposables.clear()
        if (delayMs > 0L) {
            disposables.add(Single.timer(delayMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe({ poll() }, { }))
            return
        }
        disposables.add(requestLiveStatus().subscribe({ model ->
            publish(model.status.toLiveStatus, model)
            // A successful response does not reset pollIntervalMs, so a raised interval lasts
            // until the next onStart reloads the setting.
            poll(pollIntervalMs)
        }, { e ->
            if (e !is CanceledException && (e !is VApiException || !isRetryErrorCode(e.code))) {
                // back off and keep polling
                pollIntervalMs = (pollIntervalMs * PlaybackSettings.liveStatusRetryFactor(V.getContext())).toLong()
                poll(pollIntervalMs)
            } else {
                // Nothing is rescheduled on this path, so polling stops until onResume or update.
                player.postError(e)
            }
        }))
    }

    private fun requestLiveStatus(): Single<EndLiveStatusModel> {
        if (premium && isPremiumDelayElapsed()) {
            LogManager.debug(LOG_TAG, "request premium live status")
            // The reset restarts the delay: the next check stamps a new start time, so regular
            // requests resume until the delay passes again.
            firstRequestTime = 0L
            val observable: Observable<EndLiveStatusModel> = api.requestPremiumLiveStatus(videoSeq)
            return observable.asSingle()
        }
        LogManager.debug(LOG_TAG, "request live status")
        return api.requestLiveStatus(videoSeq)
                .flatMap { api.checkLiveNotCanceled(it) }
                .flatMap { liveStatus ->
                    if (!TextUtils.isEmpty(liveStatus.advertiseItemId) && videoSeq != -1) {
                        // The advertise result is dropped and the status model passes through, but
                        // a failed advertise request fails the whole poll.
                        api.checkAdvertiseItem(liveStatus.advertiseItemId, videoSeq).map { liveStatus }
                    } else {
                        Observable.just(liveStatus)
                    }
                }
                .asSingle()
    }

    // premium status is requested only once the configured delay has passed since the first check
    private fun isPremiumDelayElapsed(): Boolean {
        // Zero marks that no premium check has started since the last reset.
        if (firstRequestTime == 0L) {
            firstRequestTime = System.currentTimeMillis()
        }
        return System.currentTimeMillis() - firstRequestTime > PlaybackSettings.premiumLiveStatusDelay(V.getContext())
    }

    private fun isRetryErrorCode(errorCode: Int): Boolean {
        return errorCode == 9118
                || errorCode == 9119
                || errorCode == 9121
    }
}
