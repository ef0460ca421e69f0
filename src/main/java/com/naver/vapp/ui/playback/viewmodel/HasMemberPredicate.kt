package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.member

import io.reactivex.functions.Predicate

internal object HasMemberPredicate : Predicate<FanshipApiException> {
    /**
     * Keeps only exceptions that carry a member, so MemberMapper can read it.
     */
    override fun test(it: FanshipApiException) = it.member != null
}
