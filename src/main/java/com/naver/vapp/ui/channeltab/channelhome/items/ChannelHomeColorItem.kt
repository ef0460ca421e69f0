package com.naver.vapp.ui.channeltab.channelhome.items

/**
 * Implemented by channel home items whose background colour can be read and replaced after
 * creation.
 */
interface ChannelHomeColorItem {
    var backgroundColor: Int
}
