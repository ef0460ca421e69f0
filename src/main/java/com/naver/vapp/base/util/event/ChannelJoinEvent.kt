package com.naver.vapp.base.util.event

/**
 * Published with the code of the channel that was joined.
 */
class ChannelJoinEvent(val channelCode: String) : ChannelEvent()
