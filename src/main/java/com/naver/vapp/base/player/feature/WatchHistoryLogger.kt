package com.naver.vapp.base.player.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.WatchedVideoManager
import com.naver.vapp.shared.playback.model.IVideoModel

import io.reactivex.disposables.Disposable

/**
 * Records how far the given video was watched, driven by player analytics callbacks.
 */
class WatchHistoryLogger(val video: IVideoModel<*>, val manager: WatchedVideoManager) : AnalyticsListener {

    private var insertDisposable: Disposable? = null

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: ZenteMex.State,
        exception: ZenteMexException?
    ) {
        when (state) {
            ZenteMex.State.FINISHED -> {
                // Playback reached the end: store the whole duration as watched, off the main thread
                Thread(Runnable {
                    manager.insertHistoryOnNotMain(video, eventSnippet.durationMs, eventSnippet.durationMs)
                }).start()
            }
            else -> {
            }
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        // Ad progress is skipped so an ad's position and length never land in the video's watch
        // history.
        if (eventSnippet.isAd) {
            return
        }
        LogManager.log(TAG, "watch history insert")
        // Each progress tick replaces the held subscription without disposing the previous one.
        insertDisposable = manager.insertHistory(video, eventSnippet.currentPositionMs, eventSnippet.durationMs)
    }

    override fun onReset(eventSnippet: EventSnippet) {
        LogManager.log(TAG, "dispose")
        // Only the subscription from the latest progress insert is held, so reset can cancel at
        // most that one; earlier inserts keep running.
        insertDisposable?.dispose()
    }

    companion object {
        private const val TAG = "[PrismPlayer][Watch]"
    }
}
