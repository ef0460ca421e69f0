package com.naver.vapp.base.util.event

/**
 * The channel code defaults to empty when no particular channel is given.
 */
class ChannelMyAccessEvent(val channelCode: String = "") : ChannelEvent()
