package com.naver.vapp.base.widget

import com.naver.vapp.model.profile.Member

/**
 * memberCount is text; empty or "0" shows no "more" item.
 */
data class ChatMember(val memberCount: String,
                      val celebList: List<Member>? = null,
                      val memberList: List<Member>? = null) {

}
