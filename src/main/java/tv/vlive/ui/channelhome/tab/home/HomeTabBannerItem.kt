package tv.vlive.ui.channelhome.tab.home

/**
 * One banner entry pairing the image to show with its link target.
 */
data class HomeTabBannerItem (
    val imageUrl: String,
    val linkUrl: String
)
