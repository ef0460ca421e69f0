package tv.vlive.ui.home.delivery

/**
 * open is true when the soft keyboard is shown and false when it is hidden.
 */
interface KeyboardStateChangedListener {
    fun onStateChanged(open: Boolean)
}
