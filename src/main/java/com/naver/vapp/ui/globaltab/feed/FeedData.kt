package com.naver.vapp.ui.globaltab.feed

import com.naver.vapp.model.channel.JoinedChannelModel
import com.naver.vapp.model.feed.FeedModel
import com.naver.vapp.model.feed.RehearsalModel

/**
 * Feed state assembled from several sources; mergeWith combines partial results.
 */
data class FeedData(
    val feedModel: FeedModel? = null,
    val rehearsals: List<RehearsalModel> = listOf(),
    val joinedChannel: JoinedChannelModel? = null,
    val error: Throwable? = null
) {

    /**
     * Values on this instance win and the argument only fills gaps; an empty rehearsal list counts
     * as missing.
     */
    fun mergeWith(data: FeedData): FeedData {
        return FeedData(
            feedModel ?: data.feedModel,
            if ((rehearsals.isNotEmpty())) rehearsals else data.rehearsals,
            joinedChannel ?: data.joinedChannel,
            error ?: data.error
        )
    }
}
