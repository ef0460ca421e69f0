package com.naver.zentemex.videoadvertise

import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * JvmOverloads lets Java callers pass only adContainer and leave the rest null.
 */
data class AdDisplayContainer @JvmOverloads constructor (override var adContainer: ViewGroup,
                                                         var nonLinearAdContainer: NonLinearAdContainer? = null,
                                                         var outerNonLinearAdContainer: FrameLayout? = null,
                                                         var adBreakLayout: FrameLayout? = null,
                                                         var blackOutContainer: FrameLayout? = null
) : BaseDisplayContainer {
    /**
     * Starts empty, so no companion slots exist until one is assigned.
     */
    override var companionAdSlots: Collection<CompanionAdSlot> = emptySet()
}
