package tv.vlive.feature.playback.zentemex.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.utils.LogManager
import io.reactivex.disposables.Disposable
import tv.vlive.database.WatchedVideoManager

/**
 * Writes watch history for one video through manager, driven by player analytics callbacks.
 */
class WatchHistoryLogger(
    val video: VideoModel,
    val manager: WatchedVideoManager
) : AnalyticsListener {

    companion object {
        private const val TAG = "[PrismPlayer][Watch]"
    }

    private var disposable: Disposable? = null

    override fun onProgress(eventSnippet: EventSnippet) {
        if (eventSnippet.isAd) {
            return
        }
        LogManager.debug(TAG, "watch history insert")
        disposable = manager.insertHistory(video, eventSnippet.currentPositionMs, eventSnippet.durationMs)
    }

    override fun onReset(eventSnippet: EventSnippet) {
        LogManager.debug(TAG, "dispose")
        // Only the most recently stored insert is held here, and nothing happens if no insert has
        // run yet.
        disposable?.dispose()
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: ZenteMex.State,
        e: ZenteMexException?
    ) {
        when (state) {
            // Record the final position off the main thread once playback finishes
            ZenteMex.State.FINISHED -> Thread {
                manager.insertHistoryOnNotMain(video, eventSnippet.durationMs, eventSnippet.durationMs)
            }.start()
            else -> {
            }
        }
    }
}
