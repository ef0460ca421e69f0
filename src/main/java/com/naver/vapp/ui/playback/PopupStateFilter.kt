package com.naver.vapp.ui.playback

import io.reactivex.functions.Predicate

object PopupStateFilter : Predicate<Boolean> {

    /**
     * Passes true values only and drops false ones.
     */
    override fun test(it: Boolean): Boolean = it
}
