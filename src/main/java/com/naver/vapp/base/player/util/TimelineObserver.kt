package com.naver.vapp.base.player.util

import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.ui.playback.model.Timeline
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

/**
 * ZenteMex 이벤트를 받아 Timeline 이 바뀔 때마다 발행하는 Observable
 */
class TimelineObserver(player: ZenteMex) : Observable<Timeline>(), EventListener {

    /**
     * Weak so the observer stored in the player's own extras does not keep the player alive.
     */
    private val playerRef = WeakReference<ZenteMex>(player)
    private val subject = PublishSubject.create<Timeline>()
    /**
     * Seeded from the player so the first event only publishes if the timeline actually changed.
     */
    private var currentTimeline = player.timeline

    private fun refreshTimeline() {
        playerRef.get()?.timeline?.let {
            publishTimeline(it)
        }
    }

    /**
     * Drops repeats, so subscribers only see changes; PublishSubject gives late subscribers no
     * current value.
     */
    private fun publishTimeline(value: Timeline) {
        if (currentTimeline != value) {
            currentTimeline = value
            subject.onNext(value)
        }
    }

    public override fun subscribeActual(observer: Observer<in Timeline>?) {
        observer?.let { subject.subscribe(it) }
    }

    override fun onStateChanged(state: ZenteMex.State) {
        refreshTimeline()
    }

    override fun onTimelineChanged(isPlayingAd: Boolean) {
        refreshTimeline()
    }

    override fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {
        refreshTimeline()
    }
}
