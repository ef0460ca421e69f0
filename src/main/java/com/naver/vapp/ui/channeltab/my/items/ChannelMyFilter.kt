package com.naver.vapp.ui.channeltab.my.items

/**
 * The sort order chosen for the list; LATEST marks the filter as selected.
 */
enum class ChannelMyFilter {
    OLDEST,
    LATEST
}
