package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.base.widget.vfan.MessageWriteView

class StickerClickListener : MessageWriteView.MessageViewStickerOnClickListener {
    override fun onClickWhenEnabled() {
    }

    /**
     * Leaves the disabled case to the interface default, unlike the empty enabled handler.
     */
    override fun onClickWhenDisabled() {
    }
}
