package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.profile.Member

class SpecialMessageHeaderViewModel(
    val title: String,
    val publishAt: Long,
    val author: Member?,
    private val authorProfileClickEvent: SingleLiveEvent<Member>
) {

    /**
     * Falls back to an empty string when there is no author, leaving the writer label blank.
     */
    val authorNickname: String
        get() = author?.nickname.orEmpty()

    fun emitAuthorProfileClick() {
        // Publishes the author as is, so observers receive null when the message has no author.
        authorProfileClickEvent.value = author
    }
}
