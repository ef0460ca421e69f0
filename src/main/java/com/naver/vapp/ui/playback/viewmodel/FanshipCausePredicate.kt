package com.naver.vapp.ui.playback.viewmodel

import com.naver.zentemex.player.ZenteMexException
import com.naver.vapp.shared.api.exception.FanshipApiException

import io.reactivex.functions.Predicate

internal object FanshipCausePredicate : Predicate<ZenteMexException> {
    /**
     * Passes only player errors whose direct cause is a FanshipApiException.
     */
    override fun test(it: ZenteMexException) = it.cause is FanshipApiException
}
