package com.naver.vapp.ui.channeltab.my.items

/**
 * Picks whether posts or comments are listed.
 */
enum class ChannelMyTab {
    POST,
    COMMENT
}
