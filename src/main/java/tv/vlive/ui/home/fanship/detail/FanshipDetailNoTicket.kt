package tv.vlive.ui.home.fanship.detail

/**
 * Item with no data of its own; it only carries the NoTicket view type.
 */
data class FanshipDetailNoTicket(
    override var viewType: FanshipDetailViewType = FanshipDetailViewType.NoTicket
): FanshipItem
