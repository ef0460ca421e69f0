package com.naver.vapp.ui.playback

import com.naver.vapp.ui.playback.model.Timeline
import io.reactivex.functions.Function

object VodTimelineMapper : Function<Timeline, Boolean> {

    override fun apply(it: Timeline): Boolean {
        // Identity check, so only the VOD instance itself matches.
        return it === Timeline.VOD
    }
}
