package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.member

import io.reactivex.functions.Function

internal object MemberMapper : Function<FanshipApiException, Member> {
    /**
     * Throws on a null member; it relies on HasMemberPredicate having filtered first.
     */
    override fun apply(it: FanshipApiException): Member = it.member!!
}
