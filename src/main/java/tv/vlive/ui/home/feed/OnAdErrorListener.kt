package tv.vlive.ui.home.feed

interface OnAdErrorListener {
	/**
	 * Called when an ad fails to load.
	 */
	fun onAdError()
}
