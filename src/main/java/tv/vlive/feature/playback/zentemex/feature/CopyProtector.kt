package tv.vlive.feature.playback.zentemex.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.utils.LogManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import tv.vlive.feature.playback.PlaybackApi
import java.util.concurrent.TimeUnit

class CopyProtector(val player: ZenteMex, val api: PlaybackApi) :
        AnalyticsListener {

    private var disposable: Disposable? = null

    override fun onReset(eventSnippet: EventSnippet) {
        // Polling stops here without a restart.
        stopProtecting()
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        stopProtecting()
        // Protection restarts for every new snippet unless it is an ad; stopping first keeps only
        // one polling chain alive when snippets change back to back.
        if (!newEventSnippet.isAd) {
            startProtecting()
        }
    }

    private fun stopProtecting() {
        LogManager.debug(TAG, "copy protecting dispose")
        disposable?.dispose()
    }

    // Polls the API periodically; a failed check is reported to the player as an error.
    private fun startProtecting() {
        // With a zero initial delay the first check runs at once, then every 5000 ms. Any error
        // ends the chain for good, and polling resumes only on the next snippet change.
        disposable = Observable.interval(INITIAL_DELAY_MS, CHECK_INTERVAL_MS,
                TimeUnit.MILLISECONDS)
                .flatMap { api.checkSecurityBasic() }
                .doOnNext { LogManager.debug(TAG, "check copy protection!") }
                .doOnError { LogManager.warning(TAG, "copy protection error : ${it.message}") }
                .subscribe({ }, { player.postError(it) })
    }

    companion object {
        private const val TAG = "[PrismPlayer][Copy]"
        private const val INITIAL_DELAY_MS = 0L
        private const val CHECK_INTERVAL_MS = 5000L
    }
}
