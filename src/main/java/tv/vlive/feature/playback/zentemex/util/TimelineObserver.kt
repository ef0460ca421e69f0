package tv.vlive.feature.playback.zentemex.util

import com.naver.zentemex.Media
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import tv.vlive.ui.v2Playback.model.Timeline

internal class TimelineObserver constructor(player: ZenteMex) : Observable<Timeline>(), EventListener {
    /**
     * A weak reference keeps the observer from holding the player alive; events arriving after it
     * is collected are ignored.
     */
    private val playerRef = WeakReference(player)
    private val subject = PublishSubject.create<Timeline>()
    /**
     * Seeded from the current timeline so the first event does not re-emit an unchanged value.
     */
    private var currentTimeline = player.timeline

    private fun updateTimeline(timeline: Timeline) {
        // Only distinct values are emitted, since several callbacks can resolve to the same
        // timeline.
        if (currentTimeline == timeline) {
            return
        }
        currentTimeline = timeline
        subject.onNext(timeline)
    }

    override fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {
        playerRef.get()?.apply {
            updateTimeline(this.timeline)
        }
    }

    override fun onStateChanged(state: ZenteMex.State) {
        playerRef.get()?.apply {
            updateTimeline(this.timeline)
        }
    }

    override fun onTimelineChanged(isPlayingAd: Boolean) {
        playerRef.get()?.apply {
            updateTimeline(this.timeline)
        }
    }

    override fun subscribeActual(observer: Observer<in Timeline>?) {
        observer?.apply {
            // A PublishSubject gives subscribers only later changes, never the current timeline.
            subject.subscribe(observer)
        }
    }
}
