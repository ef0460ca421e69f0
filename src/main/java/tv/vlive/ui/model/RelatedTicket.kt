package tv.vlive.ui.model

import com.naver.vapp.model.v2.store.Ticket
import com.naver.vapp.model.v2.store.UserCoin

/**
 * Pairs a ticket with the user's coin balance so its price can be worked out with the extensions
 * here.
 */
class RelatedTicket(@JvmField val ticket: Ticket, @JvmField val userCoin: UserCoin) {
}
