package tv.vlive.ui.home.fanship.detail

import com.naver.vapp.model.v.Fanship
import com.naver.vapp.model.v2.store.UserCoin

/**
 * Ticket item
 */
data class FanshipDetailItemTicket (
    var product: Fanship.Product,
    var productPackage: Fanship.ProductPackage,
    var userCoin: UserCoin,
    var listener: OnTicketListener,
    override var viewType: FanshipDetailViewType = FanshipDetailViewType.Ticket
): FanshipItem
