package com.naver.vapp.ui.home

import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.event.ChannelJoinEvent

/**
 * Holds the channel events shared between screens; a join is posted with the joined channel's code.
 */
class ChannelObject {
    val joinEvent = MutableLiveData<ChannelJoinEvent>()
}
