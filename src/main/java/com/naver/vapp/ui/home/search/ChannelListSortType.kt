package com.naver.vapp.ui.home.search

import androidx.annotation.StringRes
import com.naver.vapp.R

/**
 * Sort orders of the channel list; value is the sortType query parameter the channel list API takes.
 */
enum class ChannelListSortType(val value: String, @StringRes val labelStringResId: Int) {
    POPULAR("POPULAR", R.string.channel_sort_popular),
    NAME("NAME", R.string.channel_sort_name),
    RECENT("RECENT", R.string.channel_sort_recent)
}
