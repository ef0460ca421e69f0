package com.naver.vapp.base.player.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.vapp.base.extension.genOnNetworkAvailable
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.model.common.ChemiUserModel
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Sends the chemi request once a playback has run for a while (live: 60 s; VOD: 15 s, or half
 * the duration for shorter videos). The response itself is not used.
 */
class ChemiBooster(
    private val api: PlaybackApi,
    private val isLive: Boolean,
    private val channelSeq: Long,
    private val videoSeq: Long
) : AnalyticsListener {

    private var disposable: Disposable? = null
    private var boosting = false

    // Cancels any pending timer or request.
    override fun onReset(eventSnippet: EventSnippet) {
        dispose()
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        // One pending chain at a time; only a failure clears the flag so a later event can retry.
        if (!newEventSnippet.isAd && !boosting) {
            boosting = true
            boostUp(newEventSnippet.durationMs) { e ->
                LogManager.log(TAG, "error = $e")
                boosting = false
            }
        }
    }

    private fun requestChemi(): Observable<ChemiUserModel> {
        LogManager.log(TAG, "request chemi api")
        return api.requestChemi(channelSeq, videoSeq)
    }

    private fun boostUp(progress: Long, error: (Throwable) -> Unit) {
        // The request waits for the timer and then for the network to be available.
        disposable = Observable.timer(calculateDelay(isLive, progress), TimeUnit.MILLISECONDS)
            .flatMap { genOnNetworkAvailable(NetworkUtil.getInstance()) }
            .flatMap { requestChemi() }
            .subscribe({
                // the response itself is not used
            }, {
                error(it)
            })
    }

    private fun calculateDelay(live: Boolean, progress: Long): Long {
        var timeInMilliseconds: Long = 15 * 1000
        if (live) {
            timeInMilliseconds = 60 * 1000
        } else if (progress < timeInMilliseconds) {
            timeInMilliseconds = progress / 2
        }
        return timeInMilliseconds
    }

    private fun dispose() {
        LogManager.log(TAG, "request chemi dispose")
        disposable?.dispose()
    }

    companion object {
        private const val TAG = "[ZenteMex][Chemi]"
    }
}
