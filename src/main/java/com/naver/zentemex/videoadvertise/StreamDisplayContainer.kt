package com.naver.zentemex.videoadvertise

import android.view.ViewGroup
import com.naver.zentemex.videoadvertise.player.VideoStreamAdPlayer
import java.util.Collections

/**
 * Being a data class, equals and hashCode use only adContainer, not player or companionAdSlots.
 */
data class StreamDisplayContainer(
        override var adContainer: ViewGroup
) : BaseDisplayContainer {
    var player: VideoStreamAdPlayer? = null
    /**
     * Starts as an empty immutable set; assign a new collection instead of adding to it.
     */
    override var companionAdSlots: Collection<CompanionAdSlot> = Collections.emptySet()
}
