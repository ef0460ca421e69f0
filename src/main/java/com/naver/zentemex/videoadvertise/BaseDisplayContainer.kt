package com.naver.zentemex.videoadvertise

import android.view.ViewGroup

/**
 * Display Container
 */
interface BaseDisplayContainer {
    /**
     * gets/sets the parent view
     */
    var adContainer: ViewGroup
    /**
     * gets/sets the companion ad slot
     */
    var companionAdSlots: Collection<CompanionAdSlot>
}
