package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.base.widget.vfan.MessageWriteView

/**
 * A no-op listener that ignores edit text clicks.
 */
class EditTextClickListener : MessageWriteView.MessageViewEditTextOnClickListener {
    /**
     * Both states are ignored, so toggling edit text clicks triggers nothing.
     */
    override fun onClickWhenDisabled() {
    }

    override fun onClickWhenEnabled() {
    }
}
