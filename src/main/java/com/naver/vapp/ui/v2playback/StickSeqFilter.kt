package com.naver.vapp.ui.v2playback

import com.naver.vapp.model.store.main.Stick

import io.reactivex.functions.Predicate

/**
 * Passes only sticks whose stickSeq equals the given seq.
 */
class StickSeqFilter(private val seq: Int) : Predicate<Stick> {
    override fun test(t: Stick): Boolean {
        return t.stickSeq == seq
    }
}
