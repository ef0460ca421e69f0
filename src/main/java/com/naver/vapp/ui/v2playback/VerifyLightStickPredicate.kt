package com.naver.vapp.ui.v2playback

import com.naver.vapp.model.store.main.Stick
import io.reactivex.functions.Predicate

/**
 * Passes sticks whose stickSeq matches the target's; the target must be a Stick.
 */
internal class VerifyLightStickPredicate<T>(
    private val target: T
) : Predicate<Stick> {
    override fun test(t: Stick): Boolean {
        return t.stickSeq == (target as Stick).stickSeq
    }
}
