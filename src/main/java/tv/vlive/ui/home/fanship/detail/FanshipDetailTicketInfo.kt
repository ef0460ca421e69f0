package tv.vlive.ui.home.fanship.detail

import com.naver.vapp.model.v.Fanship

/**
 * Ticket info item
 */
data class FanshipDetailTicketInfo (
    var productPackage: Fanship.ProductPackage,
    override var viewType: FanshipDetailViewType = FanshipDetailViewType.TicketInfo
): FanshipItem {
    /**
     * Starts expanded; being a body property, it is left out of equals, hashCode and copy.
     */
    var expanded = true // expanded by default
}
