package com.naver.vapp.ui.v2playback

import com.naver.vapp.model.store.main.Stick

import io.reactivex.functions.Predicate

class SameStickFilter(private val stick: Stick) :
    Predicate<Stick> {
    /**
     * Sticks count as the same when stickSeq matches, whatever their other fields.
     */
    override fun test(t: Stick): Boolean {
        return t.stickSeq == stick.stickSeq
    }
}
