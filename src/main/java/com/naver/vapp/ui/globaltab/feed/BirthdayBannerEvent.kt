package com.naver.vapp.ui.globaltab.feed

import com.naver.vapp.model.ChannelModel

/**
 * Events a birthday banner emits; which one depends on how many channels the person has.
 */
sealed class BirthdayBannerEvent {
    data class ChannelSeqEvent(val data: Long) : BirthdayBannerEvent()
    data class ChannelListEvent(val data: List<ChannelModel>) : BirthdayBannerEvent()
    object ClickEvent : BirthdayBannerEvent()
}
