package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.base.widget.vfan.MessageWriteView

class MessageWriteViewReference(private val fragment: ChannelHomeChatFragment) {
    /**
     * Holds no state of its own; reads and writes go straight through to the fragment's field.
     */
    var messageWriteView: MessageWriteView?
        get() = fragment.messageWriteView
        set(value) {
            fragment.messageWriteView = value!!
        }
}
