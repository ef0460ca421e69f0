package tv.vlive.ui.channelhome.tab.home

/**
 * Holds the data for the home tab's no-content state: a dark flag and the parent height.
 */
data class HomeTabNoContent(
    val isDark: Boolean,
    val parentHeight: Int
)
