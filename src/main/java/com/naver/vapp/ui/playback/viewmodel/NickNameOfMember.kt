package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.model.profile.Member

import io.reactivex.functions.Function

/**
 * Pulls the nickname from a member model for use as an Rx mapping step.
 */
object NickNameOfMember : Function<Member, String> {
    override fun apply(it: Member): String {
        return it.nickname
    }
}
