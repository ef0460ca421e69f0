package tv.vlive.feature.playback.zentemex.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.vapp.ui.common.model.ChemiUserModel
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.utils.NetworkUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import tv.vlive.feature.playback.PlaybackApi

class ChemiBooster(
        private val api: PlaybackApi,
        private val isLive: Boolean,
        private val channelSeq: Int,
        private val videoSeq: Int
    ) : AnalyticsListener
{
    private var disposable: Disposable? = null
    private var boosting = false

    // Cancels any pending timer or request.
    override fun onReset(eventSnippet: EventSnippet) {
        dispose()
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        // The flag allows one pending chain at a time, so disposable is not replaced while a chain
        // is running.
        if (!newEventSnippet.isAd && !boosting) {
            boosting = true
            boostUp(newEventSnippet.durationMs) { e ->
                LogManager.log(TAG, "error = $e")
                // Only a failure clears the flag, so a later event can retry. After a success no
                // further request is made.
                boosting = false
            }
        }
    }

    private fun requestChemi(): Observable<ChemiUserModel> {
        LogManager.log(TAG, "request chemi api")
        return api.requestChemiUser(channelSeq, videoSeq)
    }

    private fun boostUp(progress: Long, error: (Throwable) -> Unit) {
        // The request waits for the timer and then for the network to be available.
        disposable = Observable.timer(calculateDelay(isLive, progress), TimeUnit.MILLISECONDS)
            .flatMap { NetworkUtil.observeNetworkAvailable() }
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
        } else {
            if (progress < timeInMilliseconds) {
                // Progress under 15,000 halves the delay, so 10,000 gives 5,000 ms and 0 fires at
                // once. Progress of 15,000 or more keeps 15 seconds.
                timeInMilliseconds = progress / 2
            }
        }

        return timeInMilliseconds
    }

    private fun dispose() {
        LogManager.log(TAG, "request chemi dispose")
        disposable?.dispose()
    }

    companion object {
        private const val TAG = "[PrismPlayer][Chemi]"
    }
}
