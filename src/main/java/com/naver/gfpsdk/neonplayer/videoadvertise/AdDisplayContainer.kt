package com.naver.gfpsdk.neonplayer.videoadvertise

import android.view.GestureDetector
import android.view.ViewGroup
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdPlayer

/**
 * Holds the view group and player an ad is shown in. Being a data class, equality and copy cover
 * only the three constructor properties.
 */
data class AdDisplayContainer(
    override var adContainer: ViewGroup,
    var videoAdPlayer: VideoAdPlayer,
    var adGestureListener: GestureDetector.SimpleOnGestureListener? = null
) : BaseDisplayContainer {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore companion slots.
     */
    override var companionAdSlots: Collection<CompanionAdSlot> = emptySet()
}
