package com.naver.vapp.base.util.event

/**
 * The channel code defaults to empty when no particular channel is given.
 */
class ChannelLeaveEvent(val channelCode: String = "") : ChannelEvent()
