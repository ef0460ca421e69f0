package com.naver.vapp.ui.globaltab.feed

import com.naver.vapp.model.channel.JoinedChannelModel
import com.naver.vapp.model.feed.FeedModel
import com.naver.vapp.model.feed.RehearsalModel

/**
 * Feed state assembled from several sources; mergeWith combines partial results.
 */
data class FeedData(
    val feed: FeedModel? = null,
    val rehearsalList: List<RehearsalModel> = listOf(),
    val subscribedChannel: JoinedChannelModel? = null,
    val error: Throwable? = null
) {

    /**
     * Values on this instance win and the argument only fills gaps; an empty rehearsal list counts
     * as missing.
     */
    fun mergeWith(data: FeedData): FeedData {
        return FeedData(
            feed ?: data.feed,
            if ((rehearsalList.isNotEmpty())) rehearsalList else data.rehearsalList,
            subscribedChannel ?: data.subscribedChannel,
            error ?: data.error
        )
    }
}
