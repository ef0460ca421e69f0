package com.naver.gfpsdk.neonplayer.videoadvertise

import android.view.ViewGroup

/**
 * Supplies the view group ads render into and any companion slots shown beside it.
 */
interface BaseDisplayContainer {

    var adContainer: ViewGroup

    var companionAdSlots: Collection<CompanionAdSlot>
}
