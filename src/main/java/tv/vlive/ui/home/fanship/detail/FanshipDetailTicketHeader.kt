package tv.vlive.ui.home.fanship.detail

import com.naver.vapp.model.v.Fanship

/**
 * Ticket header item
 */
data class FanshipDetailTicketHeader (
    var productPackage: Fanship.ProductPackage,
    override var viewType: FanshipDetailViewType = FanshipDetailViewType.TicketHeader
): FanshipItem
