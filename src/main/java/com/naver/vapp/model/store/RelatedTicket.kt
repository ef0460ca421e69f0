package com.naver.vapp.model.store

import kotlin.jvm.JvmField

/**
 * Pairs a ticket with the user's coin state for that ticket.
 */
class RelatedTicket constructor(@JvmField val ticket: TicketV2, @JvmField val userCoin: UserCoin)
