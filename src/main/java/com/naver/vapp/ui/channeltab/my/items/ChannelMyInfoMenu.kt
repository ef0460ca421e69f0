package com.naver.vapp.ui.channeltab.my.items

/**
 * The entries offered in the channel info menu.
 */
enum class ChannelMyInfoMenu {
    EVENT,
    FANSHIP_PLUS,
    CHANGE_PROFILE,
    EDIT_PROFILE,
    CHEMI_LEVEL,
    CHANNEL_ABOUT
}
