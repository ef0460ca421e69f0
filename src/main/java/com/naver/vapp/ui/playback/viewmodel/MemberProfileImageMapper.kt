package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.model.profile.Member

import io.reactivex.functions.Function

internal object MemberProfileImageMapper : Function<Member, String> {
    /**
     * Reads the URL from the Member object rather than from the video model.
     */
    override fun apply(it: Member) = it.profileImageUrl
}
