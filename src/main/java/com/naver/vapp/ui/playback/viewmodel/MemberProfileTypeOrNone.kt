package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialProfileType

import io.reactivex.functions.Function

/**
 * Null official profile type becomes NONE, so downstream Rx operators never receive null.
 */
object MemberProfileTypeOrNone : Function<Member, OfficialProfileType> {
    override fun apply(it: Member): OfficialProfileType {
        return it.officialProfileType ?: OfficialProfileType.NONE
    }
}
