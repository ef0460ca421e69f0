package com.naver.vapp.base.util.event

/**
 * A null memberId is allowed and is the default.
 */
class MemberIdUpdatedEvent(
        val channelCode: String,
        val memberId: String? = null
) : ChannelEvent()
