package com.naver.vapp.ui.playback

import io.reactivex.functions.Predicate

object TruthyPredicate : Predicate<Boolean> {

    /**
     * Passes true values through and drops false ones when used as a filter.
     */
    override fun test(it: Boolean): Boolean = it
}
