package tv.vlive.ui.home.fanship.detail

/**
 * Callbacks of the detail header's navigation bar: share, and close (back and close buttons).
 */
interface FanshipDetailGnbListener {
    fun onShare()
    fun onClose()
}
