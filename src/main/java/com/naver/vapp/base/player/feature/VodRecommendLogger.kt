package com.naver.vapp.base.player.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import io.reactivex.disposables.Disposable

/**
 * Sends the recommendation play log from player analytics callbacks; onReset cancels a request
 * that is still pending.
 */
class VodRecommendLogger(
    private val api: PlaybackApi,
    private val autoPlayPrevVideoSeq: Long,
    private val videoSeq: Long,
    private val recommendationIndex: Int,
    private val autoPlay: Boolean
) : AnalyticsListener {
    private var disposable: Disposable? = null

    override fun onInit(eventSnippet: EventSnippet) {
        if (!eventSnippet.isAd) {
            // The log call runs for each emission of observeNetworkAvailable, so nothing is sent
            // before the network is reported available.
            disposable = NetworkUtil.getInstance().observeNetworkAvailable()
                .flatMap {
                    api.sendRecommendationPlayLog(
                        autoPlayPrevVideoSeq,
                        videoSeq,
                        recommendationIndex,
                        !autoPlay
                    )
                }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe(NoOpConsumer, { error -> logError(error) })
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        LogManager.debug(TAG, "Vod Recommend Dispose")
        // Stops a send that is still waiting for the network or in flight.
        disposable?.dispose()
    }

    private fun logError(error: Throwable) {
        LogManager.debug(TAG, "error = $error")
    }

    companion object {
        private const val TAG = "[ZenteMex][VodRec]"
    }
}
