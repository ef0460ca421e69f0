package com.naver.gfpsdk.neonplayer.videoadvertise

import android.view.ViewGroup

/**
 * Supplies the view group ads render into and any companion slots shown beside it.
 */
interface BaseDisplayContainer {

    fun getAdContainer(): ViewGroup

    fun setAdContainer(adUiContainer: ViewGroup)

    fun getCompanionAdSlots(): Collection<CompanionAdSlot>

    fun setCompanionAdSlots(companionSlots: Collection<CompanionAdSlot>)
}
