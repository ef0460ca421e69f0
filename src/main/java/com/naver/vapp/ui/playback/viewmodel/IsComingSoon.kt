package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.ui.playback.model.Timeline

import io.reactivex.functions.Predicate

object IsComingSoon : Predicate<Timeline> {
    override fun test(t: Timeline): Boolean {
        // Identity comparison, so only the COMING_SOON instance itself matches.
        return t === Timeline.COMING_SOON
    }
}
