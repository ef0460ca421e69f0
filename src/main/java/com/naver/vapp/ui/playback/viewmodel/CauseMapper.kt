package com.naver.vapp.ui.playback.viewmodel

import com.naver.zentemex.player.ZenteMexException

import io.reactivex.functions.Function

internal object CauseMapper : Function<ZenteMexException, Throwable> {
    /**
     * Unwraps the cause; use after FanshipCausePredicate so the cause is present.
     */
    override fun apply(it: ZenteMexException) = it.cause
}
