package tv.vlive.ui.channelhome.tab.home

/**
 * Fields are var, so title, width, listener and promotion flag can change after creation.
 */
data class HomeTabFanshipBanner(
        var title: String,
        var deviceWidth: Int,
        var clickListener: () -> Unit,
        var isOnPromotion: Boolean = false
)
