package com.naver.vapp.ui.playback.viewmodel

import com.naver.zentemex.player.ZenteMexException
import com.naver.vapp.base.util.Null

import io.reactivex.functions.Predicate

internal object NotNullPaymentPredicate : Predicate<ZenteMexException> {
    /**
     * Drops the shared Null.nullException sentinel by reference inequality.
     */
    override fun test(it: ZenteMexException) = it != Null.nullException
}
