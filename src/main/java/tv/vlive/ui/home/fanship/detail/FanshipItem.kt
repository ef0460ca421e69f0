package tv.vlive.ui.home.fanship.detail

/**
 * A row of the fanship detail list; viewType decides which layout and holder render it.
 */
interface FanshipItem {
    var viewType: FanshipDetailViewType
}
