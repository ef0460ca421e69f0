package tv.vlive.ui.home.fanship.detail

import com.naver.vapp.model.v.Fanship

/**
 * Defaults to TicketAttention so the adapter builds an attention holder for it.
 */
data class FanshipDetailAttention(
    var productPackage: Fanship.ProductPackage,
    override var viewType: FanshipDetailViewType = FanshipDetailViewType.TicketAttention
) : FanshipItem
