package com.naver.vapp.ui.home

import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.event.ChannelJoinEvent
import com.naver.vapp.base.util.event.ChannelLeaveEvent
import com.naver.vapp.base.util.event.ChannelMyAccessEvent
import com.naver.vapp.base.util.event.MemberIdUpdatedEvent

/**
 * Holds the channel events shared between screens; a join or leave is posted with the channel's code.
 */
class ChannelObject {
    val joinEvent = MutableLiveData<ChannelJoinEvent>()
    // A leave is posted with the code of the channel left.
    val leaveEvent = MutableLiveData<ChannelLeaveEvent>()
    // Posted when the member id the user acts as in a channel changes.
    val memberIdUpdated = MutableLiveData<MemberIdUpdatedEvent>()
    // Posted when the user asks for access to a channel's My page.
    val accessEvent = MutableLiveData<ChannelMyAccessEvent>()
}
