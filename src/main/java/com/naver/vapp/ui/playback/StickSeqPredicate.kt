package com.naver.vapp.ui.playback

import com.naver.vapp.model.store.main.Stick
import io.reactivex.functions.Predicate

class StickSeqPredicate<T>(
    private val target: T
) : Predicate<Stick> {
    override fun test(stick: Stick): Boolean {
        // The target is cast to Stick, so a non-Stick target throws here.
        return stick.stickSeq == (target as Stick).stickSeq
    }
}
