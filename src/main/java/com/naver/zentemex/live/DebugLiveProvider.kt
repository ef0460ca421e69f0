package com.naver.zentemex.live

import com.naver.zentemex.Media
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * [LiveProvider] for debug purpose.
 * Create it with a list of [LiveStatus] and how long each one lasts (ms), then it publishes each [LiveStatus] in turn.
 **/
class DebugLiveProvider(preferredStatusList: List<Pair<LiveStatus, Long>>)
    : BaseLiveProvider() {
    private var startTime = 0L
    private val preferredStatusList = LinkedList(preferredStatusList)
    private val disposeOnPause = CompositeDisposable()

    /**
     * Throws if the list is empty and nothing has been published yet.
     */
    val lastLiveStatus
        get() = currentStatus ?: preferredStatusList[0].first

    override fun onPause() {
        disposeOnPause.clear()
    }

    override fun onResume() {
        // Ticks every 500 ms from the moment of resume; pause disposes it, so no status is
        // published while paused.
        disposeOnPause += Observable.interval(0, 500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Time counts from start, not from resume, so time spent paused still advances
                    // through the list.
                    val spent = System.currentTimeMillis() - startTime
                    var left = 0L
                    // Example: durations 1000 and 2000 ms at 1500 ms elapsed give the second
                    // status; after 3000 ms ENDED is published.
                    for (pair in preferredStatusList) {
                        left += pair.second
                        if (left >= spent) {
                            // Repeated ticks with the same status are filtered out by publish.
                            publish(pair.first)
                            return@Consumer
                        }
                    }
                    publish(LiveStatus.ENDED)
                })
    }

    override fun onStart(media: Media) {
        startTime = System.currentTimeMillis()
    }

    override fun update() {
        publish()
    }
}
