package tv.vlive.feature.playback.zentemex.util

import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.ZenteMex
import io.reactivex.Observable
import tv.vlive.feature.playback.zentemex.live.VLiveProvider
import tv.vlive.feature.playback.zentemex.playInfo
import tv.vlive.feature.playback.zentemex.video
import tv.vlive.ui.v2Playback.model.Timeline

private object TimelineCompat {
    const val TIMELINE_KEY = "V.timeline"
    const val TIMELINE_OBSERVABLE_KEY = "V.timeline.observable"
}

val ZenteMex.timeline: Timeline
    get() {
        // The last resolved timeline is cached so it is kept while the state resolves to nothing
        val observableCache = extras[TimelineCompat.TIMELINE_KEY] as? Timeline?
        val resolvedTimeline = resolveTimeline()

        if (observableCache == null && resolvedTimeline == null) {
            return Timeline.NONE
        }
        // The cache is written only on a change, and a non-null resolution always wins over the
        // cached value.
        if (resolvedTimeline != null && observableCache != resolvedTimeline) {
            extras[TimelineCompat.TIMELINE_KEY] = resolvedTimeline
            return resolvedTimeline
        }
        // Safe to assert: a null cache with a null resolution has already returned, so a null
        // resolution here means the cache is set.
        return observableCache!!
    }


private fun ZenteMex.resolveTimeline(): Timeline? = when (state) {
    ZenteMex.State.IDLE -> Timeline.NONE
    // Unlike determineTimeline, LOADED still reads as loading here, so the getter and the
    // state-driven mapping differ for that state.
    ZenteMex.State.LOADING, ZenteMex.State.LOADED -> loadingTimeline()
    ZenteMex.State.INITIAL_BUFFERING,
    ZenteMex.State.PAUSED, ZenteMex.State.PLAYING, ZenteMex.State.BUFFERING -> playingTimeline()
    else -> null
}

fun ZenteMex.determineTimeline(state: ZenteMex.State): Timeline? = when (state) {
    ZenteMex.State.IDLE -> Timeline.NONE
    ZenteMex.State.LOADING -> loadingTimeline()
    ZenteMex.State.LOADED, ZenteMex.State.INITIAL_BUFFERING,
    ZenteMex.State.PAUSED, ZenteMex.State.PLAYING, ZenteMex.State.BUFFERING -> playingTimeline()
    else -> null
}

private fun ZenteMex.loadingTimeline(): Timeline {
    val provider = this.liveProvider as? VLiveProvider?
    return when (provider?.liveStatus) {
        LiveStatus.BOOKED -> Timeline.COMING_SOON
        else -> Timeline.LOADING
    }
}

private fun ZenteMex.playingTimeline(): Timeline {
    return when {
        // Ads take priority, so LIVE or VOD is reported only when no ad is playing.
        isPlayingAd -> Timeline.AD
        // Without a video model the remaining checks have nothing to read, so NONE is returned
        // before them.
        media?.video == null -> Timeline.NONE
        media?.video?.isRehearsal == true -> Timeline.REHEARSAL
        media?.playInfo?.videos?.isPreview == true -> Timeline.PREVIEW
        media?.isLive == true -> Timeline.LIVE
        else -> Timeline.VOD
    }
}

val ZenteMex.observableTimeline: Observable<Timeline>
    get() {
        // One observer per player is kept in the player's map and registered as a listener only
        // once, so repeated reads share it.
        var observable = extras[TimelineCompat.TIMELINE_OBSERVABLE_KEY] as? TimelineObserver?
        if (observable == null) {
            observable = TimelineObserver(this)
            extras[TimelineCompat.TIMELINE_OBSERVABLE_KEY] = observable
            addListener(observable)
        }
        return observable
    }
