package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.specialmessage.SpecialMessageLink

class SpecialMessageFooterButtonViewModel(
    val link: SpecialMessageLink,
    private val linkClickEvent: SingleLiveEvent<SpecialMessageLink>
) {

    /**
     * Hands this item's link to the shared event, so every footer button reports through the one
     * stream the screen observes.
     */
    fun emitLinkClick() {
        linkClickEvent.value = link
    }
}
