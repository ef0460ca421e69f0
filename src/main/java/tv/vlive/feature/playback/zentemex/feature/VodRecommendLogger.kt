package tv.vlive.feature.playback.zentemex.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxSchedulers

import io.reactivex.disposables.Disposable

import tv.vlive.feature.playback.PlaybackApi

/**
 * Analytics listener that sends one recommendation log for a video. The sequences, index and
 * autoPlay flag are fixed at construction, so one instance serves one playback only.
 */
class VodRecommendLogger(private val api: PlaybackApi,
        private val autoPlayPrevVideoSeq: Int,
        private val videoSeq: Int,
        private val recommendationIndex: Int,
        private val autoPlay: Boolean
) : AnalyticsListener {

    companion object {
        /**
         * Prefix for every debug line this listener writes.
         */
        private const val TAG = "[ZenteMex][VodRec]"
    }

    /**
     * Holds the pending log request so onReset can cancel it. It stays null until onInit subscribes,
     * and onInit replaces it on each later call.
     */
    private var recommendDisposable : Disposable? = null

    override fun onInit(eventSnippet: EventSnippet) {
        // The log is sent only for content, not ads. For an ad, nothing is subscribed and
        // recommendDisposable keeps its previous value.
        if (!eventSnippet.isAd) {
            // Waits for the network observable before sending anything. Every item it emits starts
            // its own logRecommendation call through flatMap.
            recommendDisposable = NetworkUtil.observeNetworkAvailable()
                    .flatMap {
                        // The last argument is the inverse of autoPlay. A constructor value of
                        // true is passed as false.
                        api.sendRecommendationPlayLog(autoPlayPrevVideoSeq, videoSeq, recommendationIndex, !autoPlay)
                    }
                    .subscribeOn(RxSchedulers.backgroundScheduler())
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .subscribe({}, { logError(it) })
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        // Cancels the pending wait or request, so nothing is sent after this point. The safe call
        // makes it a no-op when onInit never subscribed.
        LogManager.debug(TAG, "Vod Recommend Dispose")
        recommendDisposable?.dispose()
    }

    /**
     * Only writes the throwable at debug level and does not rethrow. Errors from the log request
     * never reach the player.
     */
    private fun logError(it: Throwable) {
        LogManager.debug(TAG, "error = $it")
    }
}
