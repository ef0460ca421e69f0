package com.naver.vapp.base.player.util

import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.shared.playback.zentemex.playInfo
import com.naver.vapp.shared.playback.zentemex.video
import com.naver.vapp.ui.playback.model.Timeline
import io.reactivex.Observable

/**
 * {@link ZenteMex} 의 상태에 따른 현재 타임라인을 앱에서 대응되는 값으로 사용함
 */
private fun resolveTimeline(player: ZenteMex): Timeline? {
    // Returns null when the state gives no answer, so the caller falls back to the cached value.
    return when (player.state) {
        ZenteMex.State.LOADING, ZenteMex.State.LOADED -> {
            when (player.extras[PlayerCompatConstants.LIVE_STATUS_KEY] as? LiveStatus) {
                LiveStatus.BOOKED -> {
                    Timeline.COMING_SOON
                }
                else -> {
                    Timeline.LOADING
                }
            }
        }
        // Order matters: an ad wins over everything, and a missing video gives NONE before any
        // other video check.
        ZenteMex.State.PLAYING, ZenteMex.State.PAUSED, ZenteMex.State.INITIAL_BUFFERING, ZenteMex.State.BUFFERING -> {
            when {
                player.isPlayingAd -> Timeline.AD
                player.media?.video == null -> Timeline.NONE
                player.media?.video?.isRehearsal == true -> Timeline.REHEARSAL
                player.media?.playInfo?.videos?.isPreview == true -> Timeline.PREVIEW
                player.media?.isLive == true -> Timeline.LIVE
                else -> Timeline.VOD
            }
        }
        ZenteMex.State.IDLE -> {
            // A missing key counts as false, so IDLE gives NONE.
            when (player.extras[PlayerCompatConstants.TIME_MACHINE_KEY] == true) {
                // 타임머신에 의한 상태전환이 아니면 NONE을 내려보내준다.
                true -> null
                false -> Timeline.NONE
            }
        }
        else -> null
    }
}

fun ZenteMex.observableTimeline(): Observable<Timeline> {
    // Reuses the observer stored in extras so repeated calls do not register duplicate listeners.
    return (extras[PlayerCompatConstants.TIMELINE_OBSERVABLE_KEY] as? TimelineObserver) ?: run {
        TimelineObserver(this).also {
            extras.put(PlayerCompatConstants.TIMELINE_OBSERVABLE_KEY, it)
            addListener(it)
        }
    }
}

/**
 * 계산된 Timeline 을 extras 에 캐시하고, 계산할 수 없으면 캐시된 값을 돌려줌
 */
val ZenteMex.timeline: Timeline
    get() {
        val cachedTimeline = extras[PlayerCompatConstants.TIMELINE_KEY] as? Timeline
        val resolvedTimeline = resolveTimeline(this)
        return when {
            // Nothing resolved or cached yet, for example IDLE during time machine on a fresh
            // player.
            cachedTimeline == null && resolvedTimeline == null -> {
                Timeline.NONE
            }
            resolvedTimeline != null && cachedTimeline != resolvedTimeline -> {
                extras.put(PlayerCompatConstants.TIMELINE_KEY, resolvedTimeline)
                resolvedTimeline
            }
            else -> {
                // Non-null here: resolved is null with cache set, or resolved equals the cache.
                cachedTimeline!!
            }
        }
    }
