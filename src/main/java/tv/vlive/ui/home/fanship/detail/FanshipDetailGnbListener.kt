package tv.vlive.ui.home.fanship.detail

/**
 * Callbacks for reaching the first or last item of the detail list.
 */
interface FanshipDetailGnbListener {
    fun onFirstItem()
    fun onLastItem()
}
