package com.naver.vapp.base.extension

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.model.ChannelSearchType
import com.naver.vapp.shared.analytics.google.GA.BrowseVideoType

/**
 * Localized label for each search order; FANSHIP and VLIVE_PLUS have their own labels.
 */
fun ChannelSearchType.getLabel(context: Context): String {
    return when (this) {
        ChannelSearchType.ONAIR_DESC -> context.getString(R.string.channel_search_newest)
        ChannelSearchType.ONAIR_ASC -> context.getString(R.string.channel_search_oldest)
        ChannelSearchType.BY_YEAR -> context.getString(R.string.channel_search_by_year)
        ChannelSearchType.PLAY -> context.getString(R.string.channel_search_most_views)
        ChannelSearchType.LIKE -> context.getString(R.string.channel_search_most_likes)
        ChannelSearchType.COMMENT -> context.getString(R.string.channel_search_most_comments)
        ChannelSearchType.V_EXCLUSIVE -> context.getString(R.string.channel_search_v_exclusive)
        ChannelSearchType.FANSHIP -> context.getString(R.string.channel_search_fanship)
        ChannelSearchType.VLIVE_PLUS -> context.getString(R.string.premium)
    }
}

fun ChannelSearchType.convertGABrowseVideoType(): BrowseVideoType {
    return when (this) {
        ChannelSearchType.ONAIR_DESC -> BrowseVideoType.Newest
        ChannelSearchType.ONAIR_ASC -> BrowseVideoType.Oldest
        ChannelSearchType.BY_YEAR -> BrowseVideoType.ByYear
        ChannelSearchType.PLAY -> BrowseVideoType.MostViews
        ChannelSearchType.LIKE -> BrowseVideoType.MostLikes
        ChannelSearchType.COMMENT -> BrowseVideoType.MostComments
        ChannelSearchType.V_EXCLUSIVE -> BrowseVideoType.VexclusiveLive
        ChannelSearchType.FANSHIP -> BrowseVideoType.Channelplus
        ChannelSearchType.VLIVE_PLUS -> BrowseVideoType.Vliveplus
        else -> BrowseVideoType.Unknown
    }
}
